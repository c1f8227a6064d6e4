// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.android.user.bean;

public class Region {
    public static class Server {
    }
}
