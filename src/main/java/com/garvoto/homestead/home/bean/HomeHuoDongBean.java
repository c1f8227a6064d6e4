/*
 * Holds one activity with plain accessors and no checks; every field is null or 0 until set.
 */
package com.garvoto.homestead.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A community activity shown on the home page.
 */
public class HomeHuoDongBean implements Serializable {
    private int id;
    private String title;
    /**
     * member_num is stored apart from member_avatar, and nothing ties the count to the list's
     * size. The avatar list may be shorter, longer or null.
     */
    private int member_num;
    private String notice;
    private List<String> member_avatar;
    /**
     * An int rather than a boolean. This class gives no meaning to its values, and it reads 0 when
     * unset.
     */
    private int isIn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<String> getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(List<String> member_avatar) {
        this.member_avatar = member_avatar;
    }

    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }
}
