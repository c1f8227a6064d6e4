/*
 * Wraps a list of estates. getList returns the stored reference itself, so changes made through it
 * show in this bean. The list is null until setList is called, so callers must check it before
 * iterating.
 */
package com.garvoto.homestead.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The estates that the account has joined (reply of estate/join_list).
 */
public class EstateListBean implements Serializable {
    private List<EstateBean> list;

    public List<EstateBean> getList() {
        return list;
    }

    public void setList(List<EstateBean> list) {
        this.list = list;
    }

    /**
     * One estate entry: an int id with the address and community name as plain strings, none of
     * them checked.
     */
    public static class EstateBean implements Serializable {
        private int id;
        private String address;
        private String community_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }
    }
}
