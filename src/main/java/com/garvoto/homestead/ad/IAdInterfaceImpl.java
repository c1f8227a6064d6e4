/*
 * Base for ad backends that supplies listener storage. The listener is held only weakly, and reads
 * fall back to a shared no-op listener so that ad callbacks can fire without null checks.
 */
package com.garvoto.homestead.ad;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public abstract class IAdInterfaceImpl implements IAdInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every subclass instance. Its callbacks do nothing, so events sent while no
     * listener is set are dropped.
     */
    private static IAdEventListener IAdEventListenerEmpty = new IAdEventListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void onAdLoaded() {
        }

        public void onAdFinished() {
        }
    };
    /**
     * A weak reference does not keep the listener alive. The caller must hold its own strong
     * reference, or events stop arriving once the listener is collected.
     */
    private WeakReference<IAdEventListener> listenerWeakReference;

    public void setAdEventListener(IAdEventListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 231, new Class[]{IAdEventListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            this.listenerWeakReference = null;
        } else {
            this.listenerWeakReference = new WeakReference<>(listener);
        }
    }

    public IAdEventListener getAdEventListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 232, new Class[0], IAdEventListener.class);
        if (proxy.isSupported) {
            return (IAdEventListener) proxy.result;
        }
        IAdEventListener listener = null;
        if (this.listenerWeakReference != null) {
            listener = this.listenerWeakReference.get();
        }
        return listener == null ? IAdEventListenerEmpty : listener;
    }
}
