// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.utils;

import android.content.Context;

public final class TimeTransferUtils {
    /** "13:05" becomes "1:05 PM". */
    public static String twentyfourTo12(String time) {
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        String suffix = hour < 12 ? " AM" : " PM";
        int h12 = hour % 12 == 0 ? 12 : hour % 12;
        return h12 + ":" + parts[1] + suffix;
    }

    /** A period that ends at or before its start ends the next day. */
    public static String judgeDay(Context context, String start, String end) {
        return end.compareTo(start) <= 0 ? " (+1)" : "";
    }
}
