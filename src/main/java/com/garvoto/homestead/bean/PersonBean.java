/*
 * Stores one person's profile details and active role. updateByDetails copies these in from a
 * PersonDetailsBean unless PatchProxy supplies a replacement for that method.
 */
package com.garvoto.homestead.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    private String mark;
    private String expire_time;
    private String phone;
    private String address;
    private String role_text;
    /**
     * Starts at -1 and keeps that value until updateByDetails finds a role with status 1.
     */
    private int role = -1;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setRole_text(String role_text) {
        this.role_text = role_text;
    }

    public String getRole_text() {
        return role_text;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void updateByDetails(PersonDetailsBean detailsBean) {
        if (PatchProxy.proxy(new Object[]{detailsBean}, this, changeQuickRedirect, false,
                723, new Class[]{PersonDetailsBean.class}, void.class).isSupported) {
            return;
        }
        // A null details object changes nothing. A non-null one must carry a profile, because the
        // result of getProfile is used without a check.
        if (detailsBean == null) {
            return;
        }
        PersonDetailsBean.ProfileBean profile = detailsBean.getProfile();
        setId(profile.getId());
        setMark(profile.getMark());
        setExpire_time(profile.getExpire_time());
        setPhone(profile.getPhone());
        setAddress(profile.getAddress());

        // 取第一个 status 为 1 的角色
        if (detailsBean.getRoles() != null){
            for (PersonDetailsBean.RolesBean rolesBean : detailsBean.getRoles()) {
                if (rolesBean.getStatus() == 1) {
                    this.setRole_text(rolesBean.getTitle());
                    setRole(rolesBean.getKey());
                    break;
                }
            }
        }
    }
}
