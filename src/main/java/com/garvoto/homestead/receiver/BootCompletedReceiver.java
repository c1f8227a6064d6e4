/*
 * Checks each received broadcast's action against the boot-completed action. initStepSp can open
 * the private "data" preferences into sp_step. Each method first offers the call to an installed
 * Robust patch through PatchProxy and returns early when the patch handled it.
 */
package com.garvoto.homestead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BootCompletedReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SharedPreferences sp_step;
    private final static String SP_NAME_STEP = "data";

    @Override
    public void onReceive(Context context, Intent intent) {
        // When isSupported is true, a patch has already run in place of the body below, so the
        // method returns at once.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 3658,
                new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        intent.getAction().equals("android.intent.action.BOOT_COMPLETED");
    }

    private void initStepSp(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3659, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        sp_step = context.getSharedPreferences(SP_NAME_STEP, Context.MODE_PRIVATE);
    }

}
