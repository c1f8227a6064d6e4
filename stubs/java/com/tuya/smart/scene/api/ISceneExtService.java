// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public interface ISceneExtService {
    DeviceBean getDevice(String devId);

    GroupBean getGroupDevice(long groupId);
}
