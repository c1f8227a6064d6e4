/*
 * One shared instance wraps the private preferences file. Each getter returns a fixed default for
 * a missing key ("", false, 0, 0f), and each put uses apply, which updates memory at once and
 * writes the file in the background.
 */
package com.example.hxy_baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: the preferences file "data", which some callers also open directly.
 */
public class SharePreUtils {
    private static final String FILE_NAME = "data";
    private static final SharePreUtils utils = new SharePreUtils();

    private SharedPreferences preferences;

    public static SharePreUtils getUtils() {
        return utils;
    }

    public void initUtils(Context context) {
        // The application context keeps this long-lived singleton from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            // Falls back to the running application when initUtils was not called first.
            initUtils(com.example.hxy_baseproject.BaseApp.getApplication());
        }
        return preferences;
    }

    public String getStringCache(String key) {
        return prefs().getString(key, "");
    }

    public void putStringCache(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBooleanCache(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBooleanCache(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLongCache(String key) {
        return prefs().getLong(key, 0L);
    }

    public void putLongCache(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public float getFloatCache(String key) {
        return prefs().getFloat(key, 0f);
    }

    public void clearAllCache() {
        // Removes every key in "data", including those written by callers that open the file
        // directly.
        prefs().edit().clear().apply();
    }
}
