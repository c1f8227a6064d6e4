/*
 * Holds one page of community activities for a list screen as serializable beans: a wrapper with a
 * list of ListBean, each carrying an activity's title, cover, notice, community name, member count
 * and three int flags. No field is computed or checked.
 */
package com.garvoto.homestead.communityactivities;

import java.io.Serializable;
import java.util.List;

/**
 * The community activities (chat groups) of a list page.
 */
public class MyActivitiesBean implements Serializable {
    /**
     * Has no default value, so getList returns null until setList runs, and code iterating it must
     * allow for that.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A lighter row than BeanComActivityDetail.ActivityBean: it adds community_name, is_top and
     * owner but has no member or admin lists.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String title;
        private String cover_image;
        private String notice;
        private String community_name;
        private int member_num;
        /**
         * in_group, is_top and owner are ints whose values are not interpreted here; each is 0
         * when never set.
         */
        private int in_group;
        private int is_top;
        private int owner;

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

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public int getMember_num() {
            return member_num;
        }

        public void setMember_num(int member_num) {
            this.member_num = member_num;
        }

        public int getIn_group() {
            return in_group;
        }

        public void setIn_group(int in_group) {
            this.in_group = in_group;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }
    }
}
