// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.model.device;

import com.tuya.smart.scene.model.constant.DeviceChooseType;
import com.tuya.smart.scene.model.constant.DeviceType;

public class DeviceChooseItem {
    private final DeviceChooseType chooseType;
    private final String name;
    private final String id;
    private final String iconUrl;
    private final DeviceType deviceType;

    public DeviceChooseItem(DeviceChooseType chooseType, String name, String id, String iconUrl, DeviceType deviceType) {
        this.chooseType = chooseType;
        this.name = name;
        this.id = id;
        this.iconUrl = iconUrl;
        this.deviceType = deviceType;
    }

    public DeviceChooseType getChooseType() { return chooseType; }
    public String getName() { return name; }
    public String getId() { return id; }
    public String getIconUrl() { return iconUrl; }
    public DeviceType getDeviceType() { return deviceType; }
}
