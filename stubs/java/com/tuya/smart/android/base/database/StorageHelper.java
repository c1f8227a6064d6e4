// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.base.database;

import android.content.Context;
import android.content.SharedPreferences;
import com.tuya.smart.api.MicroContext;

public final class StorageHelper {
    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("ty_storage", Context.MODE_PRIVATE);
    }

    public static void setBooleanValue(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static void setIntValue(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static void setStringValue(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static boolean getBooleanValue(String key) { return prefs().getBoolean(key, false); }
    public static int getIntValue(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }
}
