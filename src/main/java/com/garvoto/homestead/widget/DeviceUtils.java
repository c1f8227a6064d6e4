package com.garvoto.homestead.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * The device's screen size.
 */
public class DeviceUtils {

    /** Width (x) and height (y) of the screen in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
