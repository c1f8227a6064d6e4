// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.election.api;

import android.app.Activity;

public interface ElectionGatewayApi {
    void gotoHomeElectionGateway(Activity activity);

    void checkHomeElectionGatewayEntrance(long homeId);
}
