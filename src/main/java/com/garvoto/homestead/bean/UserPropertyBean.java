/*
 * Holds one property record of an account as a serializable bean: id, the registered name and
 * phone, the house category and its community, all stored as given with no checks.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * A property that an account is registered to.
 */
public class UserPropertyBean implements Serializable {
    private int id;
    private String username;
    private String phone;
    private String house_category;
    /**
     * The type is unqualified and not imported, so it names the CommunityBean of this package, not
     * the one nested in UserBean.EstateBean.
     */
    private CommunityBean community;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHouse_category() {
        return house_category;
    }

    public void setHouse_category(String house_category) {
        this.house_category = house_category;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }
}
