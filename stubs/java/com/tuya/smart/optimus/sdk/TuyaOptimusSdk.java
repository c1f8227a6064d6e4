// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.optimus.sdk;

import android.content.Context;
import android.util.Log;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host finds the bundle SDK classes by their @TuyaOptimusService annotation. This stand-in
 * keeps the list of the bundle classes, loads each one that is present and annotated, and calls
 * its init once.
 */
public final class TuyaOptimusSdk {
    static final String[] BUNDLES = {
            "com.tuya.smart.bizbundle.device_activator.Device_ActivatorSDK",
            "com.tuya.smart.bizbundle.family.FamilySDK",
            "com.tuya.smart.bizbundle.message.MessageSDK",
            "com.tuya.smart.bizbundle.panel.PanelSDK",
            "com.tuya.smart.bizbundle.panelmore.PanelmoreSDK",
            "com.tuya.smart.bizbundle.scene.SceneSDK",
    };
    private static final Map<Class<?>, AbstractOptimusManager> MANAGERS = new LinkedHashMap<>();

    public static synchronized void init(Context context) {
        for (String name : BUNDLES) {
            try {
                Class<?> cls = Class.forName(name);
                TuyaOptimusService annotation = cls.getAnnotation(TuyaOptimusService.class);
                if (annotation == null || MANAGERS.containsKey(annotation.value())) {
                    continue;
                }
                AbstractOptimusManager manager = (AbstractOptimusManager) cls.getDeclaredConstructor().newInstance();
                manager.init(context);
                MANAGERS.put(annotation.value(), manager);
            } catch (ReflectiveOperationException e) {
                Log.w("TuyaOptimusSdk", "bundle not loaded: " + name, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getManager(Class<T> type) {
        return (T) MANAGERS.get(type);
    }
}
