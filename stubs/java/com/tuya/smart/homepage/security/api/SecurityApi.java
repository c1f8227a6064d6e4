// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.security.api;

import android.content.Context;
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;

public interface SecurityApi {
    void gotoHomeSecurity(Context context);

    void checkHomeSecurityEntrance(long homeId, OnResultCallbackListener listener);

    void checkHomeSecurityAlarm(long homeId, OnAlarmStatusListener listener);
}
