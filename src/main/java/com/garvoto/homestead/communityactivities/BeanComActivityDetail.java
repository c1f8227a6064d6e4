/*
 * Holds the reply for one community activity: a top-level wrapper with a single ActivityBean,
 * which carries the activity's own fields, the viewer's flags in it, member and admin counts, and
 * two lists of MemberListBean. All three classes are plain serializable beans. Nothing here
 * computes, checks or links one field to another, so any rule between the counts, the flags and
 * the lists is left to the code that reads them.
 */
package com.garvoto.homestead.communityactivities;

import java.io.Serializable;
import java.util.List;

/**
 * The details of a community activity (a chat group) with its members and admins.
 */
public class BeanComActivityDetail implements Serializable {
    /**
     * Holds one ActivityBean, not a list, and is null until set.
     */
    private ActivityBean activities;

    public ActivityBean getActivities() {
        return activities;
    }

    public void setActivities(ActivityBean activities) {
        this.activities = activities;
    }

    /**
     * Every field is a plain stored value; the int fields read 0 when never set, which cannot be
     * told apart from a real 0.
     */
    public static class ActivityBean implements Serializable {
        private int id;
        private String title;
        private String cover_image;
        private String announcement;
        private String notice;
        /**
         * Kept as the text the reply gives; nothing here parses it.
         */
        private String create_time;
        /**
         * is_admin, is_real_name and in_group are ints, not booleans, and nothing here maps their
         * values to true or false, so a reader has to decide which values count as set.
         */
        private int is_admin;
        private int is_real_name;
        private int in_group;
        /**
         * member_num and member_count are two separate counts, and neither is derived from
         * memberList, so a count and the list's size can differ.
         */
        private int member_num;
        private int member_count;
        /**
         * Likewise not checked against the size of adminList.
         */
        private int admin_count;
        private String owner_nickname;
        private String self_nickname;
        /**
         * Members and admins share MemberListBean; both lists have no default and stay null until
         * their setters run.
         */
        private List<MemberListBean> memberList;
        private List<MemberListBean> adminList;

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

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_real_name() {
            return is_real_name;
        }

        public void setIs_real_name(int is_real_name) {
            this.is_real_name = is_real_name;
        }

        public int getIn_group() {
            return in_group;
        }

        public void setIn_group(int in_group) {
            this.in_group = in_group;
        }

        public int getMember_num() {
            return member_num;
        }

        public void setMember_num(int member_num) {
            this.member_num = member_num;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public int getAdmin_count() {
            return admin_count;
        }

        public void setAdmin_count(int admin_count) {
            this.admin_count = admin_count;
        }

        public String getOwner_nickname() {
            return owner_nickname;
        }

        public void setOwner_nickname(String owner_nickname) {
            this.owner_nickname = owner_nickname;
        }

        public String getSelf_nickname() {
            return self_nickname;
        }

        public void setSelf_nickname(String self_nickname) {
            this.self_nickname = self_nickname;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        public List<MemberListBean> getAdminList() {
            return adminList;
        }

        public void setAdminList(List<MemberListBean> adminList) {
            this.adminList = adminList;
        }

        /**
         * One person in either list. It holds four name fields (username, nickname, app_nickname,
         * app_staff_name) and two image fields (icon, head_photo) side by side, and no getter here
         * prefers one over another, so display code chooses the order.
         */
        public static class MemberListBean implements Serializable {
            private int account_id;
            /**
             * An int whose values are not interpreted here.
             */
            private int type;
            private String username;
            private String icon;
            private String head_photo;
            private String nickname;
            private String app_nickname;
            private String app_staff_name;

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public String getApp_nickname() {
                return app_nickname;
            }

            public void setApp_nickname(String app_nickname) {
                this.app_nickname = app_nickname;
            }

            public String getApp_staff_name() {
                return app_staff_name;
            }

            public void setApp_staff_name(String app_staff_name) {
                this.app_staff_name = app_staff_name;
            }
        }
    }
}
