// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.utils;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int animation, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            activity.finish();
        }
    }

    public static void back(Activity activity, int animation) {
        activity.finish();
    }
}
