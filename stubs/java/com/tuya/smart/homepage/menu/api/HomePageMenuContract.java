// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.menu.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener;

public interface HomePageMenuContract {
    interface Presenter {
        void start();

        void requestClearCurrentMenu();

        void requestShowSecurityEntrance();

        void requestHideSecurityEntrance();

        void gotoHomeSecurity(Context context);

        void checkHomeSecurityEntrance(long homeId, OnResultCallbackListener listener);

        void checkHomeSecurityAlarm(long homeId, OnAlarmStatusListener listener);

        void requestShowEnergyManagementEntrance();

        void requestHideEnergyManagementEntrance();

        void gotoHomeEnergyManagement(Activity activity);

        void checkHomeEnergyManagementEntrance(long homeId, EnergyManagementResultListener listener);

        void requestShowElectionGatewayEntrance();

        void requestHideElectionGatewayEntrance();

        void gotoHomeElectionGateway(Activity activity);

        void checkHomeElectionGatewayEntrance(long homeId);

        void checkIpcPreviewEntrance(long homeId);

        void onDestory();
    }

    interface View<P> {
        Fragment fragment();

        void clearCurrentMenu();

        void onSecurityEntranceVisible(boolean visible);

        void onEnergyManagementEntranceVisible(boolean visible);

        void onElectionGatewayEntranceVisible(boolean visible);

        void onIpcPreviewVisible(boolean visible);
    }
}
