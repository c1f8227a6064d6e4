// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IUidLoginCallback {
    void onSuccess(User user, long homeId);

    void onError(String code, String error);
}
