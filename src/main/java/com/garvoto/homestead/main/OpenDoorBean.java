/*
 * Serializable holder of a reply's id and message; id defaults to 0 and message to null until they
 * are set.
 */
package com.garvoto.homestead.main;

import java.io.Serializable;

/**
 * The reply of a door opening.
 */
public class OpenDoorBean implements Serializable {
    private int id;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
