/*
 * Reads screen width and height by filling a DisplayMetrics from the Activity's default display.
 */
package com.garvoto.homestead.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 *  description: 屏幕分辨率相关工具类
 */

public class DensityUtil {

    /**
     * The context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static DisplayMetrics getDisplayMetrics(Context mContext){
        // 为了获取屏幕宽、高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
