/*
 * Carries one community's government and convenience site addresses and a mini program id as
 * settable fields. A static helper turns an absent or placeholder mini program id into an empty
 * string, so callers check a single case.
 */
package com.garvoto.homestead.bean;

import android.text.TextUtils;

public class SysWebsitesBean {

    /**
     * community_id : 0
     * government : 政府官网地址
     * convenience : 便民网址
     * mini_program_id : 微信小程序id
     */

    private int community_id;
    private String government;
    private String convenience;
    private String mini_program_id;

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getGovernment() {
        return government;
    }

    public void setGovernment(String government) {
        this.government = government;
    }

    public String getConvenience() {
        return convenience;
    }

    public void setConvenience(String convenience) {
        this.convenience = convenience;
    }

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public static String getMiniAppId(SysWebsitesBean bean){
        // TextUtils.isEmpty covers both null and length zero, and the literal "0" is treated the
        // same as absent; for example "0" gives "" and "abc" gives "abc".
        if(bean!=null&&!TextUtils.isEmpty(bean.mini_program_id)&&!"0".equals(bean.mini_program_id)){
            return  bean.mini_program_id;
        }else {
            return "";
        }
    }
}
