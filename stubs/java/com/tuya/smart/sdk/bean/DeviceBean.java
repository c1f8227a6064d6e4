// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    private String devId;
    private String name;
    private String iconUrl;
    private String communicationId;
    private boolean localOnline;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getCommunicationId() { return communicationId; }
    public void setCommunicationId(String communicationId) { this.communicationId = communicationId; }
    public boolean isLocalOnline() { return localOnline; }
    public void setLocalOnline(boolean localOnline) { this.localOnline = localOnline; }
}
