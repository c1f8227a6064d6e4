// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.tuya.smart.api.MicroContext;

public final class PreferencesGlobalUtil {
    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("stencil_global", Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
