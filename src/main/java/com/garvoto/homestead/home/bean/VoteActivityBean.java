/*
 * Holds one vote entry with plain accessors and no checks. The nested community is a separate
 * object, so the vote's id and the community's id are two different numbers.
 */
package com.garvoto.homestead.home.bean;

import java.io.Serializable;

/**
 * A vote shown on the home page.
 */
public class VoteActivityBean implements Serializable {
    private int id;
    private String title;
    private String banner;
    /**
     * Null until set, so readers of getCommunity must check it before calling getName.
     */
    private CommunityBean community;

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

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    /**
     * Minimal community reference carried by a vote: an id and a name only. It must stay
     * Serializable, because the vote holds it as a field and serializing a vote with a
     * non-serializable community would throw.
     */
    public static class CommunityBean implements Serializable {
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
}
