// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.family.listener;

public interface HomeInviteListener {
    void onHomeInvite(long homeId, String homeName);
}
