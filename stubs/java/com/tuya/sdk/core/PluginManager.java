// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.sdk.core;

import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.scene.api.ISceneExtService;
import com.tuya.smart.scene.api.ITuyaNewScenePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Plugins are registered by whoever provides them; an absent plugin is null. */
public final class PluginManager {
    private static final Map<Class<?>, Object> PLUGINS = new ConcurrentHashMap<>();

    static {
        registerService(ITuyaHomePlugin.class, TuyaHomeSdk::newHomeInstance);
        registerService(ITuyaUserAggregationPlugin.class, TuyaHomeSdk::getUserInstance);
        ISceneExtService devices = new ISceneExtService() {
            @Override
            public DeviceBean getDevice(String devId) {
                return TuyaHomeSdk.getDataInstance().findDevice(devId);
            }

            @Override
            public GroupBean getGroupDevice(long groupId) {
                return TuyaHomeSdk.getDataInstance().findGroup(groupId);
            }
        };
        registerService(ITuyaNewScenePlugin.class, () -> () -> devices);
    }

    public static <T> void registerService(Class<T> type, T plugin) {
        PLUGINS.put(type, plugin);
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        return (T) PLUGINS.get(type);
    }
}
