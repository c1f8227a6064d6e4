// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk;

import android.app.Application;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.api.ITuyaHome;

public final class TuyaHomeSdk {
    private static final TuyaHomeDataManager DATA = new TuyaHomeDataManager();
    private static final TuyaHomeManager HOME_MANAGER = new TuyaHomeManager(DATA);
    private static final TuyaSceneManager SCENE_MANAGER = new TuyaSceneManager();
    private static final TuyaUserManager USER_MANAGER = new TuyaUserManager(HOME_MANAGER);
    private static boolean debugMode;

    /**
     * This stub only hands the application to MicroContext; the Tuya SDK's init also sets up its
     * own network and cloud connection.
     */
    public static void init(Application application) {
        MicroContext.setApplication(application);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void onDestroy() {
        HOME_MANAGER.clearListeners();
    }

    public static TuyaHomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static TuyaHomeDataManager getDataInstance() {
        return DATA;
    }

    public static TuyaSceneManager getSceneManagerInstance() {
        return SCENE_MANAGER;
    }

    public static TuyaUserManager getUserInstance() {
        return USER_MANAGER;
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return new TuyaHome(DATA, homeId);
    }
}
