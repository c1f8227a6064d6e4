// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.android.ble.api;

public enum ScanType {
    NORMAL, SINGLE, MESH, SIG_MESH, SINGLE_QR, TY_BEACON
}
