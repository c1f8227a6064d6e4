// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.panel.custom.service.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsCustomPanelService extends MicroService {
    public abstract void reloadConfig();

    public abstract Object generateFirstDeviceClickDeal();
}
