/*
 * Holds a user's account id, nickname and avatar address as a plain bean, with a copy constructor
 * and a factory for a placeholder user that stands in for a written-off account.
 */
package com.garvoto.homestead.bean;

/**
 * 内容：用户的基本信息
 */
public class SimpleUserInfoBean {

    /**
     * account_id : 1
     * nickname : XXXX
     * head_photo : https://xxxx.example
     */

    private int account_id;
    private String nickname;
    private String head_photo;

    /**
     * Leaves account_id at 0 and both strings null until setters run.
     */
    public SimpleUserInfoBean() {
    }

    public SimpleUserInfoBean(int account_id, String nickname, String head_photo) {
        this.account_id = account_id;
        this.nickname = nickname;
        this.head_photo = head_photo;
    }

    public SimpleUserInfoBean(SimpleUserInfoBean simpleUserInfoBean) {
        // Copies all three fields; a null argument throws NullPointerException here.
        this(simpleUserInfoBean.account_id, simpleUserInfoBean.nickname, simpleUserInfoBean.head_photo);
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getHead_photo() {
        return head_photo;
    }

    /**
     * Builds a new instance on every call, with id 0, the fixed 已注销 nickname and an empty photo
     * rather than null, so callers may change it freely.
     */
    public static SimpleUserInfoBean createWriteOff() {
        return new SimpleUserInfoBean(0, "已注销", "");
    }

}
