// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.sdk.user.api;

import com.tuya.smart.home.sdk.TuyaUserManager;

public interface ITuyaUserAggregationPlugin {
    TuyaUserManager getUserCoreManager();
}
