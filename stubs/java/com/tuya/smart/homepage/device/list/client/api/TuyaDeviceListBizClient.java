// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.device.list.client.api;

import android.app.Application;

public final class TuyaDeviceListBizClient {
    private static DeviceListManager manager;

    public static synchronized DeviceListManager getManager(Application application) {
        if (manager == null) {
            manager = new DeviceListManager();
        }
        return manager;
    }
}
