// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.data.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.data.api.api.ISceneListRepository;

public abstract class AbsSceneDataService extends MicroService {
    public abstract ISceneListRepository getSceneListRepository();
}
