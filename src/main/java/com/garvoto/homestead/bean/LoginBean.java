/*
 * Holds the signed-in account: token, login time, property flag, last community id and object, and
 * the estate. isEmpty decides from the token alone whether anyone is signed in. isTimeOut measures
 * the age of the login against the device clock.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * The signed-in account as the login reply gives it, stored under "login_bean".
 */
public class LoginBean implements Serializable {
    private String token;
    private long request_time;
    private int hasProperty;
    private int last_community;
    /**
     * Written with its full package name because the nested LoginBean.CommunityBean declared below
     * shadows the short name inside this class.
     */
    private com.garvoto.homestead.bean.CommunityBean last_store_community;
    private EstateBean estate;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getRequest_time() {
        return request_time;
    }

    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }

    public int getHasProperty() {
        return hasProperty;
    }

    public void setHasProperty(int hasProperty) {
        this.hasProperty = hasProperty;
    }

    public int getLast_community() {
        return last_community;
    }

    public void setLast_community(int last_community) {
        this.last_community = last_community;
    }

    public com.garvoto.homestead.bean.CommunityBean getLast_store_community() {
        return last_store_community;
    }

    public void setLast_store_community(com.garvoto.homestead.bean.CommunityBean last_store_community) {
        this.last_store_community = last_store_community;
    }

    public EstateBean getEstate() {
        return estate;
    }

    public void setEstate(EstateBean estate) {
        this.estate = estate;
    }

    /** No account is signed in. */
    public boolean isEmpty() {
        // Example: a token of null or "" gives true, and any non-empty token gives false, even if
        // it has expired.
        return token == null || token.isEmpty();
    }

    /** More than the given seconds have passed since the login was made. */
    public boolean isTimeOut(long seconds) {
        // Compares against System.currentTimeMillis, so request_time must be in milliseconds while
        // the argument is in seconds. Example: login at now minus 90000 ms with isTimeOut(60)
        // gives 90000 > 60000, which is true. A request_time left at 0 makes almost any call
        // return true. A seconds value above Long.MAX_VALUE / 1000 wraps when multiplied.
        return System.currentTimeMillis() - request_time > seconds * 1000;
    }

    @Override
    public String toString() {
        // Lists the token and the three scalar fields, and leaves out last_store_community and
        // estate.
        return "LoginBean{token=" + token + ", request_time=" + request_time + ", hasProperty=" + hasProperty
                + ", last_community=" + last_community + "}";
    }

    /**
     * The estate the account stands in, with its id and community.
     */
    public static class EstateBean implements Serializable {
        private int id;
        /**
         * This short name resolves to the nested LoginBean.CommunityBean, not to the package-level
         * class.
         */
        private CommunityBean community;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
        }
    }

    /** The community the account stands in: the same fields as a community to join. */
    public static class CommunityBean extends com.garvoto.homestead.bean.CommunityBean {
    }
}
