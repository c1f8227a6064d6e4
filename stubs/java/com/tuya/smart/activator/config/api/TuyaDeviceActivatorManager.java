// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.activator.config.api;

import android.app.Activity;
import android.os.Bundle;
import com.tuya.smart.api.router.UrlRouter;

public final class TuyaDeviceActivatorManager {
    public static final String ROUTE_DEVICE_ACTIVATOR = "config_device_activator";
    private static final TuyaDiscoverManager DISCOVER = new TuyaDiscoverManager();
    private static ITuyaDeviceActiveListener listener;

    public static void startDeviceActiveAction(Activity activity, long relationId) {
        Bundle params = new Bundle();
        params.putLong("relationId", relationId);
        // Unlike Tuya's SDK, which opens its own device pairing page here, this stub only passes
        // the route to UrlRouter.
        UrlRouter.execute(UrlRouter.makeBuilder(activity, ROUTE_DEVICE_ACTIVATOR, params));
    }

    public static void setListener(ITuyaDeviceActiveListener activeListener) {
        listener = activeListener;
    }

    public static ITuyaDeviceActiveListener getListener() {
        return listener;
    }

    public static TuyaDiscoverManager getDiscoverManager() {
        return DISCOVER;
    }
}
