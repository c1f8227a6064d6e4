// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.menu.api;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsHomePageMenuService extends MicroService {
    public abstract HomePageMenuApi obtain(Context context);

    public abstract HomePageMenuApi obtain(Fragment fragment);
}
