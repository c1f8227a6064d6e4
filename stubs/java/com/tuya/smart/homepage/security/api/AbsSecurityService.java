// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.security.api;

import androidx.fragment.app.Fragment;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsSecurityService extends MicroService {
    public abstract SecurityApi obtain(Fragment fragment);

    public abstract void registerSecurityIconVisibilityListener(VisibilityListener listener);

    public abstract void unregisterSecurityIconVisibilityListener(VisibilityListener listener);
}
