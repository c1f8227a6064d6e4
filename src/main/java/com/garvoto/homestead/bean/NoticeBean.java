/*
 * Holds the notice menu as a list of categories. Each category carries its id, title, cover,
 * unread count and one nested Notice with a title and creation time. All of it is plain data
 * behind getters and setters, and every level is Serializable.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The notice menu: one entry per notice category with its unread count and newest notice.
 */
public class NoticeBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * A string here, unlike the int ids of the other beans in this package.
         */
        private String id;
        private String title;
        private String cover;
        /**
         * Kept as a string, so a caller that needs a number must parse it and must handle null,
         * empty or non-numeric text.
         */
        private String notice_count;
        /**
         * Stays null until set, so a category with no notice yet has to be handled before reading
         * its title or time.
         */
        private NoticeBean.ListBean.Notice notice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getNotice_count() {
            return notice_count;
        }

        public void setNotice_count(String notice_count) {
            this.notice_count = notice_count;
        }

        public NoticeBean.ListBean.Notice getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean.ListBean.Notice notice) {
            this.notice = notice;
        }

        /**
         * Only a title and a creation time string, enough for one line under a category.
         */
        public static class Notice implements Serializable {
            private String title;
            private String create_time;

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
        }
    }
}
