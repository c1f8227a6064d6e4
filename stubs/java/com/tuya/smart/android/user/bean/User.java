// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.android.user.bean;

import java.io.Serializable;

public class User implements Serializable {
    private final String phoneCode;
    private final String uid;
    private final Domain domain;

    public User(String phoneCode, String uid) {
        this.phoneCode = phoneCode;
        this.uid = uid;
        this.domain = new Domain(phoneCode);
    }

    public String getPhoneCode() { return phoneCode; }
    public String getUid() { return uid; }
    public Domain getDomain() { return domain; }
}
