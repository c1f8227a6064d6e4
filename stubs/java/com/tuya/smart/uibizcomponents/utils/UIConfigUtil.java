// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.utils;

/** No UI configuration is downloaded here: each component gets its feature bean's defaults. */
public final class UIConfigUtil {
    public static <T> T getFeatureBean(String component, Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
