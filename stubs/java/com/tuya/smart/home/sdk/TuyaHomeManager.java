// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk;

import com.tuya.smart.family.listener.HomeInviteListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class TuyaHomeManager {
    private final TuyaHomeDataManager data;
    private final List<HomeInviteListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1);

    TuyaHomeManager(TuyaHomeDataManager data) {
        this.data = data;
    }

    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        callback.onSuccess(data.getHomeList());
    }

    /**
     * Unlike the SDK, which creates the home through the cloud and answers later, this stub adds
     * it to memory and calls onSuccess before returning, never onError; home and room ids both
     * come from one local counter starting at 1.
     */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        HomeBean home = new HomeBean();
        home.setHomeId(nextId.getAndIncrement());
        home.setName(name);
        home.setLon(lon);
        home.setLat(lat);
        home.setGeoName(geoName);
        home.setAdmin(true);
        if (rooms != null) {
            for (String roomName : rooms) {
                RoomBean room = new RoomBean();
                room.setRoomId(nextId.getAndIncrement());
                room.setName(roomName);
                home.getRooms().add(room);
            }
        }
        data.putHome(home);
        callback.onSuccess(home);
    }

    /**
     * Listeners added here are kept but never called by this stub.
     */
    public void registerTuyaHomeChangeListener(HomeInviteListener listener) {
        listeners.add(listener);
    }

    public void unRegisterTuyaHomeChangeListener(HomeInviteListener listener) {
        listeners.remove(listener);
    }

    void clearListeners() {
        listeners.clear();
    }
}
