/*
 * Holds a page of neighbourhood-circle posts as nested serializable beans: a wrapper list of
 * ListBean, each post holding its author, community, text, media, counts and two child lists of
 * ReplyBean and PraiseBean. The reply and praise classes add constructors, so code can build a
 * reply or like locally as well as receive one. CommunityCircleListBean copies every ListBean
 * field one for one in its constructor and in fillTo to keep a post in the local database, so a
 * field added to ListBean is lost in that round trip unless it is added there too.
 */
package com.garvoto.homestead.friendlyneighbor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of neighbourhood-circle posts, each with its likes and replies.
 */
public class CommunityCircleBean implements Serializable {
    /**
     * Has no default, so it is null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One post. Its ints default to 0 and its strings and lists to null when never set;
     * CommunityCircleListBean's listType is not part of it, so the post does not record which list
     * it came from.
     */
    public static class ListBean implements Serializable {
        private int id;
        private int account_id;
        private int community_id;
        private String content;
        private String create_time;
        /**
         * praise_count and reply_count are stored as given and are not recomputed from the praise
         * and reply lists, so code adding a ReplyBean or PraiseBean to a list must update the
         * matching count itself if the two are to agree.
         */
        private int praise_count;
        private int reply_count;
        private String head_photo;
        private String nickname;
        private String community_name;
        /**
         * Each entry is a String; there is no default, so the list is null until set.
         */
        private List<String> media;
        /**
         * Both lists have no default and stay null until set.
         */
        private List<ReplyBean> reply;
        private List<PraiseBean> praise;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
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

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public List<String> getMedia() {
            return media;
        }

        public void setMedia(List<String> media) {
            this.media = media;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public List<PraiseBean> getPraise() {
            return praise;
        }

        public void setPraise(List<PraiseBean> praise) {
            this.praise = praise;
        }

        /**
         * One reply, with sender and recipient each given by id, nickname and head photo.
         */
        public static class ReplyBean implements Serializable {
            private int id;
            /**
             * parent_id and childCount are plain stored values; nothing here builds a tree from
             * them.
             */
            private int parent_id;
            private int from_id;
            private String from_nickname;
            private String from_head_photo;
            private int to_id;
            private String to_nickname;
            private String to_head_photo;
            private String content;
            private String create_time;
            private int childCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public int getFrom_id() {
                return from_id;
            }

            public void setFrom_id(int from_id) {
                this.from_id = from_id;
            }

            public String getFrom_nickname() {
                return from_nickname;
            }

            public void setFrom_nickname(String from_nickname) {
                this.from_nickname = from_nickname;
            }

            public String getFrom_head_photo() {
                return from_head_photo;
            }

            public void setFrom_head_photo(String from_head_photo) {
                this.from_head_photo = from_head_photo;
            }

            public int getTo_id() {
                return to_id;
            }

            public void setTo_id(int to_id) {
                this.to_id = to_id;
            }

            public String getTo_nickname() {
                return to_nickname;
            }

            public void setTo_nickname(String to_nickname) {
                this.to_nickname = to_nickname;
            }

            public String getTo_head_photo() {
                return to_head_photo;
            }

            public void setTo_head_photo(String to_head_photo) {
                this.to_head_photo = to_head_photo;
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

            public int getChildCount() {
                return childCount;
            }

            public void setChildCount(int childCount) {
                this.childCount = childCount;
            }

            /**
             * Declared because adding the other constructor removes Java's implicit no-argument
             * one, and any code that creates a ReplyBean with no arguments relies on it.
             */
            public ReplyBean() {
            }

            /**
             * The parameters do not follow field order: id, from_id, to_id, content, then the
             * recipient's nickname and photo before the sender's, with parent_id last. The four
             * name and photo strings share a type, so swapping them still compiles. create_time
             * and childCount are not set and stay null and 0 until their setters run.
             */
            public ReplyBean(int id, int from_id, int to_id, String content, String to_nickname, String to_head_photo,
                             String from_nickname, String from_head_photo, int parent_id) {
                this.parent_id = parent_id;
                this.from_id = from_id;
                this.to_id = to_id;
                this.content = content;
                this.to_nickname = to_nickname;
                this.to_head_photo = to_head_photo;
                this.from_nickname = from_nickname;
                this.from_head_photo = from_head_photo;
                this.id = id;
            }
        }

        /**
         * One like: the liking account and its nickname.
         */
        public static class PraiseBean implements Serializable {
            private int account_id;
            private String nickname;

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

            /**
             * Kept for the same reason as ReplyBean's no-argument constructor.
             */
            public PraiseBean() {
            }

            /**
             * Takes nickname first, the reverse of field order.
             */
            public PraiseBean(String nickname, int account_id) {
                this.nickname = nickname;
                this.account_id = account_id;
            }
        }
    }
}
