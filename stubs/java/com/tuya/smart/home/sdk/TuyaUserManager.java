// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uid accounts of this device. A new uid registers with its password, a known one must give the
 * same password; with createHome, a user without a home gets one.
 */
public class TuyaUserManager {
    private final TuyaHomeManager homeManager;
    private final Map<String, String> passwords = new HashMap<>();
    private User user;

    TuyaUserManager(TuyaHomeManager homeManager) {
        this.homeManager = homeManager;
    }

    /**
     * Passwords are checked only against uids seen earlier in this process's map, not by the
     * cloud, and every uid sees the same home list, which the SDK keeps per user.
     */
    public void loginOrRegisterWithUid(String countryCode, String uid, String password, boolean createHome, IUidLoginCallback callback) {
        synchronized (this) {
            String known = passwords.get(uid);
            if (known != null && !known.equals(password)) {
                callback.onError("USER_PASSWD_WRONG", "wrong password for " + uid);
                return;
            }
            passwords.put(uid, password);
            user = new User(countryCode, uid);
        }
        User current = user;
        homeManager.queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homes) {
                if (!homes.isEmpty()) {
                    callback.onSuccess(current, homes.get(0).getHomeId());
                } else if (createHome) {
                    homeManager.createHome("My Home", 0, 0, "", new ArrayList<>(), new ITuyaHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean home) {
                            callback.onSuccess(current, home.getHomeId());
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onSuccess(current, 0L);
                }
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    public synchronized User getUser() {
        return user;
    }

    public synchronized boolean isLogin() {
        return user != null;
    }

    public synchronized void logout() {
        user = null;
    }
}
