/*
 * Serializable value holder for one report-dialog entry: an id, a display name, a colour and a
 * size. It has only fields and accessors; the int fields read 0 and the name reads null until set.
 */
package com.garvoto.homestead.friendlyneighbor.report;

import java.io.Serializable;

/**
 * An entry of the report dialog: its id, words, colour and text size.
 */
public class ReportBean implements Serializable {
    private int id;
    private String name;
    private int color;
    private int size;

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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
