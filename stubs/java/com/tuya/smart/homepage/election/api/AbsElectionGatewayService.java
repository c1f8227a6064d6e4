// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.election.api;

import androidx.fragment.app.Fragment;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsElectionGatewayService extends MicroService {
    public abstract ElectionGatewayApi obtain(Fragment fragment);

    public abstract void registerElectionGatewayIconVisibilityListener(VisibilityListener listener);

    public abstract void unregisterElectionGatewayIconVisibilityListener(VisibilityListener listener);
}
