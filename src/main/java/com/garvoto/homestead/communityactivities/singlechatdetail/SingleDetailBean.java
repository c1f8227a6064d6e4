package com.garvoto.homestead.communityactivities.singlechatdetail;

import java.io.Serializable;

/**
 * The contact shown on a single-chat detail page.
 */
public class SingleDetailBean implements Serializable {
    private ContactBean contact;

    public ContactBean getContact() {
        return contact;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    public static class ContactBean implements Serializable {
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
