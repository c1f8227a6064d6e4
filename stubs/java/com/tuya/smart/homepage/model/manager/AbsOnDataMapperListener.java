// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import java.util.List;

public abstract class AbsOnDataMapperListener<T> {
    public abstract ITuyaHome getCurrentTuyaHome();

    public abstract List<HomeItemUIBean> getUIBeanList();
}
