// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.common.block.common;

import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import java.util.List;

/** The activation listener of the home page: a new device or room change asks the home block to refresh. */
public class HomeActivatorBlockActivatorListener1 implements ITuyaDeviceActiveListener {
    private final HomeActivatorBlockActivatorListener2 factory;

    public HomeActivatorBlockActivatorListener1(HomeActivatorBlockActivatorListener2 factory) {
        this.factory = factory;
    }

    @Override
    public void onDevicesAdd(List<String> devIds) {
        refresh();
    }

    @Override
    public void onRoomDataUpdate() {
        refresh();
    }

    @Override
    public void onOpenDevicePanel(String devId) {
    }

    private void refresh() {
        AbsHomeCommonLogicService service = MicroServiceManager.getInstance().findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (service != null) {
            service.executeBlock("home_refresh");
        }
    }
}
