// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

public abstract class ITuyaHomeResultCallbackEx {
    public abstract void onSuccess(HomeBean homeBean, boolean hasCache);

    public abstract void onError(String errorCode, String errorMsg);
}
