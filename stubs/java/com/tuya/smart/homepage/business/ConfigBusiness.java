// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.homepage.bean.ConfigBean;

public class ConfigBusiness extends Business {
    public void getConfig(ResultListener<ConfigBean> listener) {
        asyncRequest(new ApiParams("tuya.m.app.home.config", "1.0"), ConfigBean.class, listener);
    }
}
