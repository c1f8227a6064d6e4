/*
 * Holds one second-hand listing: its description, price, tags, media list, creation time, and two
 * small nested types for the community it belongs to and the person who published it. Everything
 * is plain data behind getters and setters, and each nested type is Serializable so the listing
 * can travel whole in a Bundle.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A second-hand item that a resident offers.
 */
public class UselessItemBean implements Serializable {
    private int id;
    private String description;
    /**
     * Kept as a string, so no arithmetic or rounding happens here; a caller that needs a number
     * must parse it.
     */
    private String price;
    /**
     * One string for all tags; any splitting into separate tags is left to the caller.
     */
    private String tags;
    /**
     * Media entries are plain strings in the order set, with no marker for picture or video,
     * unlike MediaBean.
     */
    private List<String> media;
    private String create_time;
    private Community community;
    private Publisher publisher;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    /**
     * A separate small type with only id and name, not the package-level CommunityBean, so it
     * carries no address.
     */
    public static class Community implements Serializable {
        private int id;
        private String name;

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
    }

    /**
     * The listing's publisher: the account id to reach them, plus the nickname and head photo to
     * show.
     */
    public static class Publisher implements Serializable {
        private int account_id;
        private String nickname;
        private String head_photo;

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }
    }
}
