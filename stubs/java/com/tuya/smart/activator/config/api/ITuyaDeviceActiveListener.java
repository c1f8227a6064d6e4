// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.activator.config.api;

import java.util.List;

public interface ITuyaDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);

    void onRoomDataUpdate();

    void onOpenDevicePanel(String devId);
}
