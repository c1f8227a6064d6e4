// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.tuyamall.api;

import com.tuya.smart.api.service.MicroService;

public abstract class TuyaMallService extends MicroService {
    public abstract boolean isSupportMall();

    public abstract void onDestroy();
}
