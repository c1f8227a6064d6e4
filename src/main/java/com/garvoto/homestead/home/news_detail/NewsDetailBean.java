/*
 * Reply wrapper with a single detail object. The title, author, time and body live in the nested
 * DetailBean, so callers reach them through getDetail(), which returns null until setDetail runs.
 */
package com.garvoto.homestead.home.news_detail;

import java.io.Serializable;

/**
 * The reply of a news item's details.
 */
public class NewsDetailBean implements Serializable {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
        private String title;
        private String author;
        /**
         * A raw string. No date format is enforced or parsed here.
         */
        private String create_time;
        /**
         * The body text is stored as given; no parsing or trimming happens in this class.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
