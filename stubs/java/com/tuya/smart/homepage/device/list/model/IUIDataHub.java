// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.device.list.model;

import androidx.lifecycle.LiveData;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import java.util.List;

public interface IUIDataHub {
    List<HomeItemUIBean> getUIBeanList();

    LiveData<List<HomeItemUIBean>> getUIBeanListLiveData();

    void updateCacheData();
}
