/*
 * Holds a wrapper with a list of ListBean, where each item records one action with its topic id,
 * type, text, time, sender photo and name, recipient name and media list. All classes are plain
 * serializable beans, and nothing here derives or checks a field.
 */
package com.garvoto.homestead.friendlyneighbor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The replies and likes on the user's posts.
 */
public class AboutMeCommunityBean implements Serializable {
    /**
     * Has no default, so getList returns null until setList runs.
     */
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
         * Links the item to a post by id; the post itself is not held here.
         */
        private int topic_id;
        /**
         * Not interpreted here; which values mean a reply and which a like is left to the code
         * that reads it.
         */
        private int type;
        private String content;
        private String create_time;
        private String from_head_photo;
        private String from_nickname;
        private String to_nickname;
        /**
         * Can be null as well as empty, since no default is set.
         */
        private List<String> media;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getFrom_head_photo() {
            return from_head_photo;
        }

        public void setFrom_head_photo(String from_head_photo) {
            this.from_head_photo = from_head_photo;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public List<String> getMedia() {
            return media;
        }

        public void setMedia(List<String> media) {
            this.media = media;
        }
    }
}
