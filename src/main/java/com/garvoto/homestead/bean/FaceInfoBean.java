/*
 * Holds one face record for a person: identity details, the face image string, a quality score, a
 * status code and where the person lives. All fields use plain setters with no checks, and the
 * times are unparsed strings.
 */
package com.garvoto.homestead.bean;

public class FaceInfoBean {

    private int id;

    /**
     * The identity number is kept as a string, so leading zeros and non-digit characters are
     * preserved.
     */
    private String idcard;
    private String realname;
    private String identity_mark;
    private String face_image;
    /**
     * Integer status code whose meanings are not defined in this class; 0 is also the value when
     * it is unset.
     */
    private int status;
    /**
     * Primitive int, so a score that was never set reads as 0 rather than null.
     */
    private int quality_score;
    /**
     * Expiry and creation times are strings, so any date comparison needs parsing by the caller.
     */
    private String expire_time;
    private String create_time;
    private String community_name;
    private String address;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIdentity_mark(String identity_mark) {
        this.identity_mark = identity_mark;
    }

    public String getIdentity_mark() {
        return identity_mark;
    }

    public void setFace_image(String face_image) {
        this.face_image = face_image;
    }

    public String getFace_image() {
        return face_image;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getQuality_score() {
        return quality_score;
    }

    public void setQuality_score(int quality_score) {
        this.quality_score = quality_score;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
