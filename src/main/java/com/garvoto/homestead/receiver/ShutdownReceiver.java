/*
 * Runs on the shutdown broadcast. It reads the cached today and missing step counts through
 * SharePreUtils and adds them. It then writes the sum back as "missingStep" in the private "data"
 * preferences that initStepSp opens into sp_step.
 */
package com.garvoto.homestead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.hxy_baseproject.utils.SharePreUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShutdownReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharedPreferences sp_step;
    private final static String SP_NAME_STEP = "data";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 3661,
                new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
            // sp_step starts out null, so it must be opened here before the edit below uses it.
            initStepSp(context);
            float currentStep = SharePreUtils.getUtils().getFloatCache("todayStep");
            Log.d("currentStep",currentStep+"");
            //重新计算缺失的步数
            float missingStep = SharePreUtils.getUtils().getFloatCache("missingStep");
            Log.d("missingStep",missingStep+"");
            // For example, todayStep 3000 and missingStep 500 give 3500, which replaces the stored
            // missingStep value.
            float missingStepAfter = currentStep + missingStep;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the broadcast callback does not block.
            sp_step.edit().putFloat("missingStep",missingStepAfter).apply();
            Log.d("missingStepAfter",missingStepAfter+"");
        }
    }

    private void initStepSp(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3662, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        sp_step = context.getSharedPreferences(SP_NAME_STEP, Context.MODE_PRIVATE);
    }
}
