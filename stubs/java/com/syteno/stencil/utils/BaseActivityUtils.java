// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.utils;

import android.app.Activity;

public final class BaseActivityUtils {
    public static void back(Activity activity, int animation) {
        activity.finish();
    }
}
