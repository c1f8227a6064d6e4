// Stand-in for uuzuche zxing-library's activity.ZXingLibrary (not served by any registry): the library's
// start-up call, which records the screen size and density its scanning screens lay out with.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    private static DisplayMetrics displayMetrics;

    public static void initDisplayOpinion(Context context) {
        if (context != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }
}
