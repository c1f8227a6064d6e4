/*
 * Holds one repair or complaint order for a list row: its id, order number, status, content and
 * creation time. All fields are plain values behind getters and setters, with no logic joining
 * them.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * One of the user's repair or complaint orders in the list.
 */
public class ComplaintRepairBean implements Serializable {
    private int id;
    private String number;
    /**
     * The numeric status and status_text are stored side by side; nothing here derives one from
     * the other, so the two can disagree if the source sends them so.
     */
    private int status;
    private String status_text;
    private String content;
    /**
     * Kept as the string it arrives as; nothing parses it or checks its format.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
