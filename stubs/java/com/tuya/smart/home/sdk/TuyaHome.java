// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class TuyaHome implements ITuyaHome {
    private final TuyaHomeDataManager data;
    private final long homeId;

    TuyaHome(TuyaHomeDataManager data, long homeId) {
        this.data = data;
        this.homeId = homeId;
    }

    @Override
    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        HomeBean home = data.getHomeBean(homeId);
        if (home == null) {
            callback.onError("HOME_NOT_EXIST", "no home with id " + homeId);
        } else {
            callback.onSuccess(home);
        }
    }

    @Override
    public HomeBean getHomeBean() {
        return data.getHomeBean(homeId);
    }
}
