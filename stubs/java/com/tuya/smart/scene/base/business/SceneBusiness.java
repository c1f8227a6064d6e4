// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.scene.base.bean.MobileTimesCountBean;
import com.tuya.smart.scene.base.bean.SceneThirdInfoBean;
import java.util.ArrayList;

public class SceneBusiness extends Business {
    public void getGetProducturl(String productIds, String phoneCode, ResultListener<JSONObject> listener) {
        asyncRequest(new ApiParams("tuya.m.scene.product.url", "1.0"), JSONObject.class, listener);
    }

    public void getRecommendShoppingUrl(String phoneCode, String productId, String[] productIds, ResultListener<JSONObject> listener) {
        asyncRequest(new ApiParams("tuya.m.scene.shopping.url", "1.0"), JSONObject.class, listener);
    }

    public void getMobileTimesCount(ResultListener<MobileTimesCountBean> listener) {
        asyncRequest(new ApiParams("tuya.m.notification.mobile.count", "1.0"), MobileTimesCountBean.class, listener);
    }

    public void getSmsTimesCount(String type, ResultListener<MobileTimesCountBean> listener) {
        asyncRequest(new ApiParams("tuya.m.notification.sms.count", "1.0"), MobileTimesCountBean.class, listener);
    }

    public void getThirdPartyInfo(ResultListener<ArrayList<SceneThirdInfoBean>> listener) {
        asyncArrayList(new ApiParams("tuya.m.scene.third.info", "1.0"), SceneThirdInfoBean.class, listener);
    }
}
