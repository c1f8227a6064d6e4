// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uikit.internal;

import android.util.Log;
import com.tuya.smart.uikit.BaseView;

/** Views are named by their class name; the current theme name is kept. */
public final class UiKitViewFactory {
    private static String theme;

    @SuppressWarnings("unchecked")
    public static <T extends BaseView> T getViewByName(String name) {
        try {
            Class<?> cls = Class.forName(name);
            if (BaseView.class.isAssignableFrom(cls)) {
                return (T) cls.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            Log.w("UiKitViewFactory", "no view " + name, e);
        }
        return null;
    }

    public static void switchTheme(String name) {
        theme = name;
    }

    public static String getTheme() {
        return theme;
    }
}
