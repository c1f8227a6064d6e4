// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.data.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;
import java.util.ArrayList;

public class SceneListBusiness extends Business {
    public void getCollectionSceneList(long homeId, ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(new ApiParams("tuya.m.linkage.rule.collection.list", "1.0"), SceneBean.class, listener);
    }

    public void getSceneNumLimit(ResultListener<SceneNumLimitBean> listener, long homeId) {
        asyncRequest(new ApiParams("tuya.m.linkage.rule.num.limit", "1.0"), SceneNumLimitBean.class, listener);
    }
}
