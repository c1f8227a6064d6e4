/*
 * Holds an account's profile as nested serializable beans: account fields at the top, a
 * ProfileBean with personal details, and an EstateBean that in turn holds a CommunityBean. Besides
 * plain accessors, hasEstate tests the estate link, and ProfileBean keeps sex both as a number and
 * as optional text, with getSexText and setSexText converting between the two. None of these
 * classes declares a serialVersionUID, so Java derives one from each class's shape, and a changed
 * field list makes earlier serialized copies unreadable.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The account's profile (reply of account/profile), stored under "user_bean".
 */
public class UserBean implements Serializable {
    private int id;
    private String account;
    private String phone;
    private String alias;
    /**
     * Starts as an empty set so getTags is non-null on a fresh bean; setTags can still replace it
     * with null.
     */
    private Set<String> tags = new HashSet<>();
    private String rongyun_token;
    private ProfileBean profile;
    private EstateBean estate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public String getRongyun_token() {
        return rongyun_token;
    }

    public void setRongyun_token(String rongyun_token) {
        this.rongyun_token = rongyun_token;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public EstateBean getEstate() {
        return estate;
    }

    public void setEstate(EstateBean estate) {
        this.estate = estate;
    }

    /** The account is linked to an estate (a house in a community). */
    public boolean hasEstate() {
        // A missing estate and an estate whose id is 0 or less both count as none, so an
        // EstateBean left with its default id of 0 gives false.
        return estate != null && estate.getId() > 0;
    }

    public static class ProfileBean implements Serializable {
        private String nickname;
        private String signature;
        private String head_photo;
        /**
         * Only 1 and 2 have a text form; any other value reads back from getSexText as an empty
         * string.
         */
        private int sex;
        /**
         * Null until setSexText is called; while it is null, getSexText derives the text from sex.
         */
        private String sexText;
        private String birth_date;
        private int age;
        private String realname;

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

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /** The text of the sex that the backend gives as a number (1 男, 2 女). */
        public String getSexText() {
            // Stored text wins over the number: with sexText null and sex 2 the result is "女", and
            // with sex 0 it is "". setSex does not clear sexText, so after setSexText("男") then
            // setSex(2) this still returns "男".
            return sexText != null ? sexText : sex == 1 ? "男" : sex == 2 ? "女" : "";
        }

        /** Sets the sex from its text, as the profile screen's picker gives it. */
        public void setSexText(String sexText) {
            this.sexText = sexText;
            // Any other text, including null or an empty string, sets sex to 0 while sexText keeps
            // the given value; setSexText(null) therefore makes getSexText fall back to the
            // number, which is now 0 and gives "".
            this.sex = "男".equals(sexText) ? 1 : "女".equals(sexText) ? 2 : 0;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }

    /**
     * Its id alone decides hasEstate; the other fields are kept as given.
     */
    public static class EstateBean implements Serializable {
        private int id;
        private String address;
        private String username;
        private String invite_code;
        private EstateBean.CommunityBean community;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public EstateBean.CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(EstateBean.CommunityBean community) {
            this.community = community;
        }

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
}
