/*
 * Classifies an activity's simple class name into a source code: 1 for the listed panel
 * containers, 2 for the web view container, 3 for names containing the Flutter page name, and 0
 * otherwise. isH5panel marks the panel containers that host web panels.
 */
package com.syteno.netaudit.event;

import java.util.ArrayList;
import java.util.List;

public class EventSourceUtil {

    public static final int SOURCE_RN = 1;
    public static final int SOURCE_H5 = 2;

    private static final String FLUTTER_PAGE = "TuyaBoostFlutterActivity";
    private static final String WEBVIEW_CONTAINER = "com.tuya.smart.jsbridge.base.webview.WebViewActivity";

    private static List<String> RnPages = new ArrayList<>();
    private static List<String> RnWebPages = new ArrayList<>();

    static {
        RnPages.add("TYRCTSmartCameraPanelActivity");
        RnPages.add("TYRCTSmartPanelActivity");
        RnPages.add("TYRCTSmartPanelHDActivity");
        RnPages.add("TYRCTSmartCameraHDPanelActivity");
        RnPages.add("SmartDeviceActivity");
        RnPages.add("SmartDeviceHDActivity");

        RnWebPages.add("SmartDeviceActivity");
        RnWebPages.add("SmartDeviceHDActivity");
    }

    public static int getSource(String pageName) {
        // Checked first, so a listed name takes precedence over the later rules.
        if (RnPages.contains(pageName)) {
            return SOURCE_RN;
        }

        // Matches when the container's fully qualified class name contains the given simple name,
        // for example "WebViewActivity".
        if (WEBVIEW_CONTAINER.contains(pageName)) {
            return SOURCE_H5;
        }

        if (pageName.contains(FLUTTER_PAGE)) {
            return 3;
        }

        return 0;
    }

    /**
     * 是否是网页面板RN容器
     */
    public static boolean isH5panel(String className) {
        return RnWebPages.contains(className);
    }
}
