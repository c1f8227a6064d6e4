// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.sec.storage;

import android.content.Context;
import android.content.SharedPreferences;
import com.tuya.smart.api.MicroContext;
import java.util.HashSet;

/** Global key-value store, kept in the app's SharedPreferences. */
public final class TYSecurityPreferenceGlobalUtil {
    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("ty_security_global", Context.MODE_PRIVATE);
    }

    public static HashSet<String> getStringSet(String key) {
        return new HashSet<>(prefs().getStringSet(key, new HashSet<String>()));
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void set(String key, HashSet<String> value) {
        prefs().edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    public static void set(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
