// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.commonbiz.api.login;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsLoginEventService extends MicroService {
    public abstract void registerLoginEventCallbacks(LoginEventCallback callback);

    public abstract void unregisterLoginEventCallbacks(LoginEventCallback callback);

    public interface LoginEventCallback {
        void onLogin();

        void onLogout();
    }
}
