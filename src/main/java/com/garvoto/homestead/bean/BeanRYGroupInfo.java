/*
 * Holds a chat group's id, name and portrait behind plain getters and setters. Being Serializable,
 * a whole instance can be put into a Bundle or Intent extra and read back on the other side.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * A chat group as the server describes it.
 */
public class BeanRYGroupInfo implements Serializable {
    /**
     * Stays 0 until set, so a group with no id and a group whose id is really 0 look the same
     * here.
     */
    private int id;
    private String name;
    private String portrait;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
