/*
 * Serializable holder for one resident's personal page: a details part with avatar, nickname,
 * signature and three counters, plus that resident's posts, which reuse the post entries of
 * CommunityCircleBean. It has only fields and accessors and no logic. The getters return the
 * stored objects themselves, so a caller that changes the returned list changes this bean.
 */
package com.garvoto.homestead.friendlyneighbor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A resident's profile and posts on their personal page.
 */
public class PersonalDynamicsBean implements Serializable {
    /**
     * Null until setDetails is called, because nothing here gives it a default.
     */
    private DetailsBean details;
    /**
     * Entries are typed as CommunityCircleBean.ListBean, so a change to that class changes what
     * this list holds. It is null until set.
     */
    private List<CommunityCircleBean.ListBean> publish;

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public List<CommunityCircleBean.ListBean> getPublish() {
        return publish;
    }

    public void setPublish(List<CommunityCircleBean.ListBean> publish) {
        this.publish = publish;
    }

    public static class DetailsBean implements Serializable {
        private String head_photo;
        private String nickname;
        private String signature;
        /**
         * The three counters are primitive ints, so a counter that was never set reads 0 rather
         * than null.
         */
        private int publish_count;
        private int praise_count;
        private int reply_count;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getPublish_count() {
            return publish_count;
        }

        public void setPublish_count(int publish_count) {
            this.publish_count = publish_count;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }
    }
}
