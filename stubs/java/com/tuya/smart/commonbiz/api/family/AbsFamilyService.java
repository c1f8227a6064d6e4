// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.api.ITuyaHome;

public abstract class AbsFamilyService extends MicroService {
    public abstract long getCurrentHomeId();

    public abstract ITuyaHome getTuyaHome();

    public abstract void getHomeDetail(ITuyaHomeResultCallbackEx callback, boolean useCache);
}
