/*
 * Static entry point that hands view lookup and theme switching to UiKitViewFactory.
 */
package com.tuya.smart.uikit;

import com.tuya.smart.uikit.internal.UiKitViewFactory;

public class UiKit {

  public static <T extends BaseView> T getViewByName(String viewName) {
    return UiKitViewFactory.getViewByName(viewName);
  }

  public static <T extends BaseView> T getViewByClass(Class clazz) {
    // Looks up by the class's fully qualified name, reusing the name-keyed lookup.
    return getViewByName(clazz.getName());
  }

  public static void switchTheme(String  theme) {
    UiKitViewFactory.switchTheme(theme);
  }
}
