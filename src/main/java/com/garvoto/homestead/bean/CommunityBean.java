/*
 * Holds a community's id, name and address behind plain getters and setters. LoginBean keeps one
 * as its last store community, and LoginBean's nested CommunityBean extends this class without
 * adding fields.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * A community (housing estate) that an account can join.
 */
public class CommunityBean implements Serializable {
    private int id;
    private String name;
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
