// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.scenesTab.bean;

public class ScenesTabItemFeatureBean {
    private boolean showBgColor = true;

    public boolean isShowBgColor() { return showBgColor; }
    public void setShowBgColor(boolean showBgColor) { this.showBgColor = showBgColor; }
}
