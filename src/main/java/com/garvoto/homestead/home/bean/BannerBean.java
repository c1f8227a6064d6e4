/*
 * Plain data holder for one banner entry. It has title, media_link, target_link and an int
 * show_second, each with a getter and setter and no checks.
 */
package com.garvoto.homestead.home.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class BannerBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three String fields are null until set.
     */
    private String title;
    private String media_link;
    private String target_link;
    /**
     * Stays 0 unless setShow_second is called.
     */
    private int show_second;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedia_link() {
        return media_link;
    }

    public void setMedia_link(String media_link) {
        this.media_link = media_link;
    }

    public String getTarget_link() {
        return target_link;
    }

    public void setTarget_link(String target_link) {
        this.target_link = target_link;
    }

    public int getShow_second() {
        return show_second;
    }

    public void setShow_second(int show_second) {
        this.show_second = show_second;
    }

}
