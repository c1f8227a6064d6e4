/*
 * Listens, while registered, for the HMS_CORE_NEED_UPDATE broadcast and passes the activity it was
 * built with to RongPushClient.resolveHMSCoreUpdate. The activity is held only through a weak
 * reference. register, unregister and onReceive each fetch it through getActivity and do nothing
 * once it is null. So register must run before unregister, on the same live activity.
 */
package com.garvoto.homestead.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.push.RongPushClient;

import java.lang.ref.WeakReference;

public class HMSCoreUpdateReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when constructed without an activity. Otherwise garbage collection can clear the
     * referent, which is why every use goes through getActivity.
     */
    private WeakReference<Activity> activityReference = null;

    public HMSCoreUpdateReceiver(Activity activity) {
        if (activity == null) {
            activityReference = null;
        } else {
            activityReference = new WeakReference<>(activity);
        }
    }

    public Activity getActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2691, new Class[0], Activity.class);
        // A supported PatchProxy result replaces the body; register, unregister and onReceive are
        // guarded by the same check.
        return proxy.isSupported ? (Activity) proxy.result : activityReference == null ? null : activityReference.get();
    }

    public void register() {
        Activity activity;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2692, new Class[0], Void.TYPE).isSupported && (activity = getActivity()) != null) {
            activity.registerReceiver(this, new IntentFilter("android.intent.action.HMS_CORE_NEED_UPDATE"));
        }
    }

    public void unregister() {
        Activity activity;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2693, new Class[0], Void.TYPE).isSupported && (activity = getActivity()) != null) {
            // Android throws IllegalArgumentException if this receiver was not registered on that
            // context, so call this only after register has succeeded.
            activity.unregisterReceiver(this);
        }
    }

    public void onReceive(Context context, Intent intent) {
        Activity activity;
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 2694, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported && (activity = getActivity()) != null) {
            RongPushClient.resolveHMSCoreUpdate(activity);
        }
    }
}
