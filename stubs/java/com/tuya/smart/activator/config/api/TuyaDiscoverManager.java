// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.activator.config.api;

import com.tuya.smart.android.ble.api.ScanType;

/** Device discovery needs a radio; nothing is found here, so scans report no response. */
public class TuyaDiscoverManager {
    private IResponse response;

    public void startScan(IResponse response, ScanType... types) {
        this.response = response;
    }

    public void stopScan() {
        response = null;
    }

    public boolean isScanning() {
        return response != null;
    }
}
