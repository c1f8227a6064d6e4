// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.utils;

public final class TemperatureUtils {
    /** Fahrenheit in the countries that use it (US, Liberia, Myanmar). */
    public static boolean isFahrenheit() {
        String country = java.util.Locale.getDefault().getCountry();
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }
}
