/*
 * Sets a drawable's bounds to the width given by ScreenUtils.getScreenWidth and a height that
 * keeps the drawable's aspect ratio, then returns the same drawable.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Sizes an image of a web page's text to the screen's width, keeping its proportions.
 */
public class DrawableUtil {

    private final Context context;

    public DrawableUtil(Context context) {
        this.context = context;
    }

    public Drawable utils(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // A drawable without an intrinsic size reports a non-positive value; it gets bounds
        // floored at zero, which avoids dividing by that value.
        if (width <= 0 || height <= 0) {
            drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        } else {
            // The arithmetic is on integers: a 400×300 drawable with a width of 1080 gets bounds
            // of 1080×810.
            drawable.setBounds(0, 0, screenWidth, screenWidth * height / width);
        }
        return drawable;
    }
}
