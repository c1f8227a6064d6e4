// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.config;

/** No link configuration is downloaded here: each path links to its default. */
public final class ConfigUtils {
    public static ConfigUrlBean path(String name, String defaultLink) {
        return new ConfigUrlBean(defaultLink);
    }
}
