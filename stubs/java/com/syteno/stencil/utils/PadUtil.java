// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class PadUtil {
    public static boolean isPad() {
        return android.content.res.Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Popup size on a pad: 60% of the screen width, 70% of its height. */
    public static int[] getPadPopupSizeSpec(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{(int) (metrics.widthPixels * 0.6f), (int) (metrics.heightPixels * 0.7f)};
    }
}
