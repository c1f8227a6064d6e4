// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.device.list.client.api;

public class DeviceListManager {
    private final DeviceListUseCase useCase = new DeviceListUseCase();

    public DeviceListUseCase getDeviceListUseCase() {
        return useCase;
    }
}
