/*
 * Holds one category's notices as a list of ListBean entries. Besides plain accessors, ListBean
 * has a copy constructor, so an entry can be duplicated and one copy changed, for example its read
 * flag, without touching the other.
 */
package com.garvoto.homestead.home.notice.itemlist;

import java.io.Serializable;
import java.util.List;

/**
 * The notices of one category.
 */
public class NoticeItemBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        /**
         * notice_type and media_type are raw ints with no range checks. This class does no mapping
         * of them to categories or media kinds.
         */
        private int notice_type;
        /**
         * Read state as an int, not a boolean. The class gives its values no meaning, and it is 0
         * until set.
         */
        private int is_read;
        private int media_type;
        private String title;
        private String content;
        private String cover;
        private String create_time;
        private String author;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(int notice_type) {
            this.notice_type = notice_type;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getMedia_type() {
            return media_type;
        }

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        /**
         * Kept beside the copy constructor because declaring any constructor removes Java's
         * implicit default one; without it, new ListBean() would no longer compile.
         */
        public ListBean() {
        }

        /**
         * Copies all nine fields one by one. Each is an int or a String, and Strings are
         * immutable, so the copy shares nothing that can change: setting is_read to 1 on the copy
         * leaves the original's 0 untouched. Passing null throws NullPointerException on the first
         * field read. A field added to the class must also be added here, or copies will leave it
         * at its default.
         */
        public ListBean(ListBean other) {
            this.id = other.id;
            this.notice_type = other.notice_type;
            this.is_read = other.is_read;
            this.media_type = other.media_type;
            this.title = other.title;
            this.content = other.content;
            this.cover = other.cover;
            this.create_time = other.create_time;
            this.author = other.author;
        }
    }
}
