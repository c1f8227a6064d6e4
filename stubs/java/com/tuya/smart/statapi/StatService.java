// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.statapi;

import com.tuya.smart.api.service.MicroService;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Analytics: events are kept in memory (no upload). */
public class StatService extends MicroService {
    private final List<Object[]> events = new CopyOnWriteArrayList<>();

    public void event(String eventId) {
        events.add(new Object[]{eventId, null});
    }

    public void event(String eventId, Map<String, String> params) {
        events.add(new Object[]{eventId, params});
    }

    public void eventObjectMap(String eventId, Map<String, Object> params) {
        events.add(new Object[]{eventId, params});
    }

    public List<Object[]> getEvents() {
        return events;
    }
}
