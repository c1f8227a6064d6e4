/*
 * Plain data holder with one getter and one setter per field and no checks, so every field stays
 * null or 0 until set. Implementing Serializable lets a whole instance be written out, for example
 * into an Android Intent extra.
 */
package com.garvoto.homestead.home.bean;

import java.io.Serializable;

/**
 * A home-page advertisement: its image and the link it opens.
 */
public class AdvertisementBean implements Serializable {
    /**
     * Defaults to 0 when never set, so an unset id can't be told apart from a real id of 0.
     */
    private int id;
    private String title;
    private String media_link;
    private String target_link;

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
}
