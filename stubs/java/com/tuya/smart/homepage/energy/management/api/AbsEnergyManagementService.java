// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.energy.management.api;

import androidx.fragment.app.Fragment;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsEnergyManagementService extends MicroService {
    public abstract EnergyManagementApi obtain(Fragment fragment);

    public abstract void registerEnergyManagementIconVisibilityListener(VisibilityListener listener);

    public abstract void unregisterEnergyManagementIconVisibilityListener(VisibilityListener listener);
}
