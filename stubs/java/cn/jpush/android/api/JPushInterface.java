// Stand-in for JPush's JPushInterface (JiGuang push SDK, not served by any registry).
// A push service can't be had here: this keeps the switches and the alias that the app sets, and
// posts no notifications of its own.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean smartPushEnabled = true;
    private static boolean initialized;
    private static String alias;
    private static int aliasSequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        smartPushEnabled = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }

    /** This stand-in posts no local notifications, so there are none to clear. */
    public static void clearLocalNotifications(Context context) {
    }
}
