// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.tuyapackconfig;

/** Build-time pack settings; none are set here, so every read gets its default. */
public final class PackConfig {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }
}
