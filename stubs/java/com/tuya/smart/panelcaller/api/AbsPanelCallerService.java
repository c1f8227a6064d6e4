// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroService;

public class AbsPanelCallerService extends MicroService {
    public static final String ROUTE_PANEL = "panel";
    private Object firstClickDeal;

    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        Bundle params = new Bundle();
        params.putString("devId", devId);
        UrlRouter.execute(UrlRouter.makeBuilder(activity, ROUTE_PANEL, params));
    }

    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        Bundle params = new Bundle();
        params.putLong("groupId", groupId);
        params.putBoolean("isAdmin", isAdmin);
        UrlRouter.execute(UrlRouter.makeBuilder(activity, ROUTE_PANEL, params));
    }

    public void insertFirstClickDeal(boolean first, Object deal) {
        firstClickDeal = first ? deal : null;
    }
}
