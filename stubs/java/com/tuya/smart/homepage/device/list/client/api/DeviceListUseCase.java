// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.device.list.client.api;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.device.list.model.IUIDataHub;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.scene.base.utils.SceneUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.ArrayList;
import java.util.List;

/** Loads the current home (of the family service) and turns its groups and devices into UI rows. */
public class DeviceListUseCase {
    private final UIDataHub dataHub = new UIDataHub();

    public IUIDataHub getUIDataHub() {
        return dataHub;
    }

    public void fetchDeviceList(ITuyaHomeResultCallbackEx callback, boolean useCache) {
        long homeId = SceneUtil.getHomeId();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean home) {
                dataHub.update(home);
                callback.onSuccess(home, false);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    static class UIDataHub implements IUIDataHub {
        private final MutableLiveData<List<HomeItemUIBean>> liveData = new MutableLiveData<>();
        private HomeBean home;

        void update(HomeBean home) {
            this.home = home;
            updateCacheData();
        }

        @Override
        public List<HomeItemUIBean> getUIBeanList() {
            return FamilyHomeDataManager.getInstance().getUiBeanList();
        }

        @Override
        public LiveData<List<HomeItemUIBean>> getUIBeanListLiveData() {
            return liveData;
        }

        @Override
        public void updateCacheData() {
            List<HomeItemUIBean> rows = new ArrayList<>();
            if (home != null) {
                for (GroupBean group : home.getGroupList()) {
                    rows.add(new HomeItemUIBean(String.valueOf(group.getId()), group.getName(), null, false));
                }
                for (DeviceBean device : home.getDeviceList()) {
                    rows.add(new HomeItemUIBean(device.getDevId(), device.getName(), null, false));
                }
            }
            FamilyHomeDataManager.getInstance().setUiBeanList(rows);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.setValue(rows);
            } else {
                liveData.postValue(rows);
            }
        }
    }
}
