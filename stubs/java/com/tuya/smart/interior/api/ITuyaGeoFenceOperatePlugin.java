// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.interior.api;

public interface ITuyaGeoFenceOperatePlugin {
}
