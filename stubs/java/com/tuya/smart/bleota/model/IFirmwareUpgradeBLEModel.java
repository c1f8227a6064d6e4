// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.bleota.model;

public interface IFirmwareUpgradeBLEModel {
    void bleFirmwareUpgradeCheck(String devId);
}
