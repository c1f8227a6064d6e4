/*
 * Describes one housing unit: the community it belongs to, its estate entry and address, and a
 * contact phone and username.
 */
package com.garvoto.homestead.bean;

public class HouseBean {

    /**
     * community_id : 132
     * estate_id : 98
     * estate_address : 8幢
     * community_name : 外滩
     */

    private String community_id;
    /**
     * estate_id is an int while community_id is a String, even though the sample shows a number
     * for both, so comparing or joining the two ids needs a conversion.
     */
    private int estate_id;
    private String estate_address;
    /**
     * phone and username do not appear in the sample and stay null when they are not supplied.
     */
    private String phone;
    private String username;
    private String community_name;

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setEstate_id(int estate_id) {
        this.estate_id = estate_id;
    }

    public int getEstate_id() {
        return estate_id;
    }

    public void setEstate_address(String estate_address) {
        this.estate_address = estate_address;
    }

    public String getEstate_address() {
        return estate_address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_name() {
        return community_name;
    }
}
