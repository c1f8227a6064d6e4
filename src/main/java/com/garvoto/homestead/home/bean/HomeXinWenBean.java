/*
 * Holds one news item with plain accessors. create_time and cover_image are kept as raw strings,
 * so any date parsing or image loading is left to the caller. Every field stays null or 0 until
 * set.
 */
package com.garvoto.homestead.home.bean;

import java.io.Serializable;

/**
 * A news item shown on the home page.
 */
public class HomeXinWenBean implements Serializable {
    private int id;
    private String title;
    private String create_time;
    private String cover_image;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
