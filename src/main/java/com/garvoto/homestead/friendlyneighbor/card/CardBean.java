/*
 * Serializable container for a list of business cards. Each ListBean carries an id, the poster's
 * username, a head image string, a self description, company description, job, company name and
 * address, and two contact fields. The class holds data only, and getList returns the stored list
 * itself, so changes made through it land in this bean.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import java.io.Serializable;
import java.util.List;

/**
 * The business cards that residents post.
 */
public class CardBean implements Serializable {
    /**
     * Null until setList is called, so code that iterates it must check first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every element must be Serializable for Java serialization of the outer CardBean to succeed,
     * since the list is serialized together with its entries.
     */
    public static class ListBean implements Serializable {
        /**
         * A primitive int, so a card whose id was never set reads 0.
         */
        private int id;
        private String username;
        private String card_head;
        private String self_introduce;
        private String company_introduce;
        private String company_job;
        private String company_name;
        private String company_address;
        /**
         * The contact fields are free strings with no format check here, and any text stored is
         * returned unchanged.
         */
        private String contact_mobile;
        private String contact_wechat;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCard_head() {
            return card_head;
        }

        public void setCard_head(String card_head) {
            this.card_head = card_head;
        }

        public String getSelf_introduce() {
            return self_introduce;
        }

        public void setSelf_introduce(String self_introduce) {
            this.self_introduce = self_introduce;
        }

        public String getCompany_introduce() {
            return company_introduce;
        }

        public void setCompany_introduce(String company_introduce) {
            this.company_introduce = company_introduce;
        }

        public String getCompany_job() {
            return company_job;
        }

        public void setCompany_job(String company_job) {
            this.company_job = company_job;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public String getContact_wechat() {
            return contact_wechat;
        }

        public void setContact_wechat(String contact_wechat) {
            this.contact_wechat = contact_wechat;
        }
    }
}
