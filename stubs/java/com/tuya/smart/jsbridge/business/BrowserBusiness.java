// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.jsbridge.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.jsbridge.data.WhiteListData;

public class BrowserBusiness extends Business {
    public void getHostWhiteList(ResultListener<WhiteListData> listener) {
        asyncRequest(new ApiParams("tuya.m.app.webview.whitelist", "1.0"), WhiteListData.class, listener);
    }
}
