// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.sdk;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class TuyaBaseSdk {
    public static boolean isForeignAccount() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user != null && !"86".equals(user.getPhoneCode());
    }
}
