// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.wrapper.api;

import android.app.Application;
import android.content.Context;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.api.service.ServiceEventListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

/** Wires the listeners into the router and the service registry, and registers the default services. */
public final class TuyaWrapper {
    private static boolean loggedIn;

    public static void init(Application application, RouteEventListener routeListener, ServiceEventListener serviceListener) {
        MicroContext.setApplication(application);
        UrlRouter.setRouteEventListener(routeListener);
        MicroServiceManager manager = MicroServiceManager.getInstance();
        manager.setServiceEventListener(serviceListener);
        manager.registerService(RedirectService.class.getName(), new RedirectService());
        manager.registerService(AbsPanelCallerService.class.getName(), new AbsPanelCallerService());
        manager.registerService(ITuyaSceneBusinessService.class.getName(), new ITuyaSceneBusinessService());
    }

    public static <T extends MicroService> void registerService(Class<T> type, T service) {
        MicroServiceManager.getInstance().registerService(type.getName(), service);
    }

    public static void onLogin() {
        loggedIn = true;
    }

    public static void onLogout(Context context) {
        loggedIn = false;
        TuyaHomeSdk.getUserInstance().logout();
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }
}
