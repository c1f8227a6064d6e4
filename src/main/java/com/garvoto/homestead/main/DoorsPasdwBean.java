/*
 * Plain serializable holder of two strings; both start null, and the getters return exactly what
 * was last set, with nothing checked or derived.
 */
package com.garvoto.homestead.main;

import java.io.Serializable;

/**
 * The door password and the housekeeper to chat with.
 */
public class DoorsPasdwBean implements Serializable {
    private String password;
    private String housekeeper;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHousekeeper() {
        return housekeeper;
    }

    public void setHousekeeper(String housekeeper) {
        this.housekeeper = housekeeper;
    }
}
