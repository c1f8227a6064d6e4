// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.energy.management.api;

import android.app.Activity;
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener;

public interface EnergyManagementApi {
    void gotoHomeEnergyManagement(Activity activity);

    void checkHomeEnergyManagementEntrance(long homeId, EnergyManagementResultListener listener);
}
