// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import java.util.ArrayList;
import java.util.List;

public class FamilyHomeDataManager {
    private static final FamilyHomeDataManager INSTANCE = new FamilyHomeDataManager();
    private volatile List<HomeItemUIBean> uiBeanList = new ArrayList<>();

    public static FamilyHomeDataManager getInstance() {
        return INSTANCE;
    }

    public List<HomeItemUIBean> getUiBeanList() {
        return uiBeanList;
    }

    public void setUiBeanList(List<HomeItemUIBean> list) {
        uiBeanList = list;
    }
}
