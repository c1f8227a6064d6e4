// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.base.mmkv.manager;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;

/** A named key-value store, kept in SharedPreferences of the same name. */
public class MMKVManager {
    private final SharedPreferences prefs;

    public MMKVManager(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    public String getString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }
    public long getLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }
    public void putLong(String key, Long value) { prefs.edit().putLong(key, value).apply(); }
    public int getInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
    public void putInt(String key, Integer value) { prefs.edit().putInt(key, value).apply(); }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> set = prefs.getStringSet(key, null);
        return set == null ? defaultValue : new HashSet<>(set);
    }

    public void putStringSet(String key, Set<String> value) { prefs.edit().putStringSet(key, new HashSet<>(value)).apply(); }
    public void remove(String key) { prefs.edit().remove(key).apply(); }
}
