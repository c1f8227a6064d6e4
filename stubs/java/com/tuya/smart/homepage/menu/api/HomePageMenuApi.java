// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.menu.api;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.tuya.smart.homepage.security.HomeMenuLogic;

public interface HomePageMenuApi {
    HomeMenuLogic provideHomePageMenuLogic(Fragment fragment);

    void checkHomeMenuEntrance(long homeId);

    void gotoHomeMutliIpcPage(Context context);

    void gotoHomeSecurity(Context context);

    void gotoHomeEnergyManagement(Context context);

    void gotoHomeElectionGateway(Context context);

    void onDestory();
}
