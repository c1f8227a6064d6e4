// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.theme.dynamic.resource;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class TyThemeViewHelper {
    public static float getDimension(TypedArray array, int index, float defaultValue) {
        return array.getDimension(index, defaultValue);
    }

    public static int getColor(TypedArray array, int index, int defaultValue) {
        return array.getColor(index, defaultValue);
    }

    public static Drawable getDrawable(TypedArray array, int index) {
        return array.getDrawable(index);
    }
}
