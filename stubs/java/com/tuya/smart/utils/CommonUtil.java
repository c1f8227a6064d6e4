// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.utils;

import android.app.Activity;
import android.content.Context;

public final class CommonUtil {
    public static void initSystemBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static boolean isStringAllSpace(String text) {
        return text != null && text.trim().isEmpty();
    }

    public static boolean isTimeMode12Hour(Context context) {
        return !android.text.format.DateFormat.is24HourFormat(context);
    }
}
