// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.tangram.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Remote configuration: nothing is pushed here, so each value is its default; listeners are kept. */
public class TuyaConfig {
    private static final Map<String, TuyaConfig> CONFIGS = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueChanged<?>>> listeners = new HashMap<>();

    public static synchronized TuyaConfig path(String path) {
        TuyaConfig config = CONFIGS.get(path);
        if (config == null) {
            config = new TuyaConfig();
            CONFIGS.put(path, config);
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T value(String key, T defaultValue, ValueChanged<T> listener) {
        if (listener != null) {
            List<ValueChanged<?>> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            list.add(listener);
        }
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public synchronized long valueLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
