// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.bean;

public class ConfigBean {
    private boolean ipcSwitch;
    private int ipcThreshold;
    private String authGuideCategory;
    private String authGuideUrl;
    private String deviceGroupGuideUrl;
    private String panelCommonConfig;

    public boolean isIpcSwitch() { return ipcSwitch; }
    public void setIpcSwitch(boolean ipcSwitch) { this.ipcSwitch = ipcSwitch; }
    public int getIpcThreshold() { return ipcThreshold; }
    public void setIpcThreshold(int ipcThreshold) { this.ipcThreshold = ipcThreshold; }
    public String getAuthGuideCategory() { return authGuideCategory; }
    public void setAuthGuideCategory(String authGuideCategory) { this.authGuideCategory = authGuideCategory; }
    public String getAuthGuideUrl() { return authGuideUrl; }
    public void setAuthGuideUrl(String authGuideUrl) { this.authGuideUrl = authGuideUrl; }
    public String getDeviceGroupGuideUrl() { return deviceGroupGuideUrl; }
    public void setDeviceGroupGuideUrl(String deviceGroupGuideUrl) { this.deviceGroupGuideUrl = deviceGroupGuideUrl; }
    public String getPanelCommonConfig() { return panelCommonConfig; }
    public void setPanelCommonConfig(String panelCommonConfig) { this.panelCommonConfig = panelCommonConfig; }
}
