/*
 * Serializable wrapper around a list of switches; the list is null until set, and getList hands
 * back the stored list itself, so changes to it change this bean.
 */
package com.garvoto.homestead.mine.settings;

import java.io.Serializable;
import java.util.List;

/**
 * The account's settings switches.
 */
public class MySettingsBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One switch; status is kept as a String, not a boolean, so its allowed values are not fixed
     * here.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String title;
        private String status;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
