// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.personalinfocard.bean;

import android.content.Context;

/** Spacings of the personal-centre cards, in dp, returned in pixels. */
public class TYPersonalCardFeatureBean {
    private float sectionSpace = 16;
    private float itemSpace = 12;
    private float padItemSpace = 16;
    private float minWidth = 104;
    private float padMinWidth = 144;
    private float cornerRadius = 10;

    private static float px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public float getSectionSpace(Context context) { return px(context, sectionSpace); }
    public float getItemSpace(Context context) { return px(context, itemSpace); }
    public float getPadItemSpace(Context context) { return px(context, padItemSpace); }
    public float getMinWidth(Context context) { return px(context, minWidth); }
    public float getPadMinWidth(Context context) { return px(context, padMinWidth); }
    public float getCornerRadius() { return cornerRadius; }
}
