// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, MicroService> services = new ConcurrentHashMap<>();
    private ServiceEventListener serviceEventListener;

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String name, MicroService service) {
        services.put(name, service);
    }

    public void setServiceEventListener(ServiceEventListener listener) {
        serviceEventListener = listener;
    }

    /** Returns the registered service, or null after telling the ServiceEventListener. */
    @SuppressWarnings("unchecked")
    public <T extends MicroService> T findServiceByInterface(String name) {
        MicroService service = services.get(name);
        if (service == null && serviceEventListener != null) {
            serviceEventListener.onFaild(name);
        }
        return (T) service;
    }
}
