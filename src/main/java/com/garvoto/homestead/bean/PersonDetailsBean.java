/*
 * Holds one household member's details in three parts: the profile, the roles that can be picked
 * for them, and the permissions with their states. RolesBean also serves as a picker entry through
 * getPickerViewText. The three parts are set and read on their own; nothing in this class links a
 * role to a permission.
 */
package com.garvoto.homestead.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A family member or tenant of the user's house: profile, the roles to pick from and the permissions.
 */
public class PersonDetailsBean implements Serializable {
    private ProfileBean profile;
    /**
     * The roles offered for picking; which one is current is not marked here beyond each role's
     * own status.
     */
    private List<RolesBean> roles;
    /**
     * Stays null until set, so a reader has to check for null before walking it.
     */
    private List<PermissionBean> permission;

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public List<PermissionBean> getPermission() {
        return permission;
    }

    public void setPermission(List<PermissionBean> permission) {
        this.permission = permission;
    }

    public static class ProfileBean implements Serializable {
        private int id;
        /**
         * Kept as a plain string; this class gives it no meaning.
         */
        private String mark;
        private String phone;
        /**
         * A string; nothing here compares it with the current time.
         */
        private String expire_time;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One picker entry. key and status are ints that this class never checks, and the picker shows
     * title alone.
     */
    public static class RolesBean implements Serializable, IPickerViewData {
        private int key;
        private int status;
        private String title;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String getPickerViewText() {
            // Returns null if title was never set, and the picker then shows whatever it shows for
            // a null label.
            return title;
        }
    }

    /**
     * One permission with its title; unlike RolesBean, its status is a String, so comparing the
     * two needs a conversion.
     */
    public static class PermissionBean implements Serializable {
        private int id;
        private String title;
        private String status;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
