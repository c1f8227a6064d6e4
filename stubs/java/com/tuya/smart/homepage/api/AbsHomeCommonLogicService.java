// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsHomeCommonLogicService extends MicroService {
    public abstract void executeBlock(String name);
}
