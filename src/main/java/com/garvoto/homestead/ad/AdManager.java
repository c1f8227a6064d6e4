/*
 * Process-wide singleton that callers use instead of a concrete ad SDK; it holds one IAdInterface
 * and forwards every lifecycle, listener and show call to it. initAdBeforeSecret must run first,
 * because it is the only place the delegate is created. Until then most methods do nothing or
 * return false or null, but initAdAfterSecret has no such guard. Each method first lets an
 * installed Robust hot patch take over.
 */
package com.garvoto.homestead.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AdManager implements IAdInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final AdManager sInstance = new AdManager();
    /**
     * Null until initAdBeforeSecret runs. A listener registered through this class is stored on
     * this delegate, not here.
     */
    private IAdInterface adInterface;

    public static AdManager getInstance() {
        return sInstance;
    }

    public void initAdBeforeSecret(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 222, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Always picks the GroMore implementation and replaces any earlier delegate, so a
            // second call drops a listener set on the first one; register the listener after this
            // call.
            this.adInterface = AdInterfaceFactory.create(AdInterfaceFactory.AD_SDK_TYPE_GRO_MORE);
            this.adInterface.initAdBeforeSecret(context);
        }
    }

    public void initAdAfterSecret(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 223, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // There is no null check here, so calling this before initAdBeforeSecret throws
            // NullPointerException.
            this.adInterface.initAdAfterSecret(context);
        }
    }

    public void setAdEventListener(IAdEventListener eventListener) {
        // A listener passed before initAdBeforeSecret is discarded, not kept for later.
        if (!PatchProxy.proxy(new Object[]{eventListener}, this, changeQuickRedirect, false, 224, new Class[]{IAdEventListener.class}, Void.TYPE).isSupported && this.adInterface != null) {
            this.adInterface.setAdEventListener(eventListener);
        }
    }

    /**
     * Returns null only before initialisation. Afterwards the implementation from
     * create(AD_SDK_TYPE_GRO_MORE) substitutes an empty listener rather than returning null.
     */
    public IAdEventListener getAdEventListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 225, new Class[0], IAdEventListener.class);
        if (proxy.isSupported) {
            return (IAdEventListener) proxy.result;
        } else if (this.adInterface != null) {
            return this.adInterface.getAdEventListener();
        } else {
            return null;
        }
    }

    public boolean sdkInitSuccess() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 226, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this.adInterface != null) {
            // With the GroMore delegate this is always true, whether or not the SDK actually
            // started.
            return this.adInterface.sdkInitSuccess();
        } else {
            return false;
        }
    }

    public void showLauncher(Activity activity, ViewGroup container) {
        // Like the other forwarding methods, this does nothing before initialisation instead of
        // failing.
        if (!PatchProxy.proxy(new Object[]{activity, container}, this, changeQuickRedirect, false, 227, new Class[]{Activity.class, ViewGroup.class}, Void.TYPE).isSupported && this.adInterface != null) {
            this.adInterface.showLauncher(activity, container);
        }
    }

    public void showOpenDoorPop(Activity activity, ViewGroup anchorView) {
        if (!PatchProxy.proxy(new Object[]{activity, anchorView}, this, changeQuickRedirect, false, 228, new Class[]{Activity.class, ViewGroup.class}, Void.TYPE).isSupported && this.adInterface != null) {
            this.adInterface.showOpenDoorPop(activity, anchorView);
        }
    }

    public void onPageFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 229, new Class[0], Void.TYPE).isSupported && this.adInterface != null) {
            this.adInterface.onPageFinish();
        }
    }

    public void onActivityResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 230, new Class[0], Void.TYPE).isSupported && this.adInterface != null) {
            this.adInterface.onActivityResume();
        }
    }
}
