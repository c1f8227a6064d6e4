// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The homes known on this device, by id. */
public class TuyaHomeDataManager {
    private final Map<Long, HomeBean> homes = new LinkedHashMap<>();

    public synchronized HomeBean getHomeBean(long homeId) {
        return homes.get(homeId);
    }

    public synchronized List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean home = homes.get(homeId);
        return home == null ? new ArrayList<>() : new ArrayList<>(home.getDeviceList());
    }

    /** The device with this id in any home, or null. */
    public synchronized DeviceBean findDevice(String devId) {
        for (HomeBean home : homes.values()) {
            for (DeviceBean device : home.getDeviceList()) {
                if (device.getDevId() != null && device.getDevId().equals(devId)) {
                    return device;
                }
            }
        }
        return null;
    }

    /** The group with this id in any home, or null. */
    public synchronized GroupBean findGroup(long groupId) {
        for (HomeBean home : homes.values()) {
            for (GroupBean group : home.getGroupList()) {
                if (group.getId() == groupId) {
                    return group;
                }
            }
        }
        return null;
    }

    synchronized List<HomeBean> getHomeList() {
        return new ArrayList<>(homes.values());
    }

    synchronized void putHome(HomeBean home) {
        homes.put(home.getHomeId(), home);
    }
}
