// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.router;

import android.content.Context;
import android.os.Bundle;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.wrapper.api.TuyaWrapper;

/**
 * Routes go to Tuya's own pages, which this stand-in does not have: after the RedirectService
 * interceptors, every route is reported to the RouteEventListener given to TuyaWrapper.init.
 */
public final class UrlRouter {
    public static final int ERROR_NOT_FOUND = 1;
    private static RouteEventListener routeEventListener;

    public static void setRouteEventListener(RouteEventListener listener) {
        routeEventListener = listener;
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle params) {
        return new UrlBuilder(context, target).putExtras(params);
    }

    public static boolean execute(Context context, String target, Bundle params) {
        return execute(makeBuilder(context, target, params));
    }

    public static boolean execute(UrlBuilder builder) {
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        if (redirect == null) {
            open(builder);
        } else {
            redirect.redirect(builder, UrlRouter::open);
        }
        return false;
    }

    private static void open(UrlBuilder builder) {
        if (routeEventListener != null) {
            routeEventListener.onFaild(ERROR_NOT_FOUND, builder);
        }
    }
}
