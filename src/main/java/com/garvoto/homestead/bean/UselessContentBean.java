/*
 * Describes one second-hand item listing: the publisher's avatar, name, community and post time,
 * the old and current prices, the description text, a list of name/value parameters and image
 * addresses. It has accessors only, with no checks or conversions. The sample response wraps such
 * objects in a data array; its item_id has no matching field here.
 */
package com.garvoto.homestead.bean;

import java.util.List;

public class UselessContentBean {

    /**
     * publisher_head : xxxxxx.jpg
     * publisher_name : 小明
     * publisher_community : 111小区
     * item_old_price : 出二手价格 237角
     * item_now_price : 现价格 100角
     * item_content_text : 这是一条信息
     * item_info : [{"item_param_name":"保存程度","item_param_value":"完好"}]
     * item_img_url : ["xxxxxx.jpg"]
     * {
     "error_code":0,
     "error_msg":"",
     "data":[
     {
     "item_id":1,
     "item_content_text":"铁锤",
     "item_old_price":"194",
     "item_now_price":"30",
     "publisher_head":"xxxxxx.jpg",
     "publisher_name":"user_6",
     "publisher_community":"111小区",
     "publisher_time":"2019-01-03 06:00:00",
     "item_img_url":["xxxxxx.jpg","xxxxxx.jpg","xxxxxx.jpg"],
     "item_info":[
     {
     "item_param_name":"品牌名称",
     "item_param_value":"赛扬"
     }
     ]
     },
     */

    private String publisher_head;
    private String publisher_name;
    private String publisher_community;

    /**
     * Both prices are kept as text such as "194" and "30", so any arithmetic or comparison must
     * parse them first and handle text that is not a number.
     */
    private String item_old_price;
    private String item_now_price;
    private String item_content_text;
    /**
     * Each entry pairs a parameter name with its value, such as a brand name; the list can be null
     * if the field is absent.
     */
    private List<UselessItemParameterBean> item_info;
    /**
     * Holds zero or more image addresses; the sample has three, and a null list means none were
     * given.
     */
    private List<String> item_img_url;
    /**
     * Kept as text in the sample's "yyyy-MM-dd HH:mm:ss" layout; nothing here parses it.
     */
    private String publisher_time;

    public String getPublisher_head() {
        return publisher_head;
    }

    public void setPublisher_head(String publisher_head) {
        this.publisher_head = publisher_head;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public String getPublisher_community() {
        return publisher_community;
    }

    public void setPublisher_community(String publisher_community) {
        this.publisher_community = publisher_community;
    }

    public String getItem_old_price() {
        return item_old_price;
    }

    public void setItem_old_price(String item_old_price) {
        this.item_old_price = item_old_price;
    }

    public String getItem_now_price() {
        return item_now_price;
    }

    public void setItem_now_price(String item_now_price) {
        this.item_now_price = item_now_price;
    }

    public String getItem_content_text() {
        return item_content_text;
    }

    public void setItem_content_text(String item_content_text) {
        this.item_content_text = item_content_text;
    }

    public List<UselessItemParameterBean> getItem_info() {
        return item_info;
    }

    public void setItem_info(List<UselessItemParameterBean> item_info) {
        this.item_info = item_info;
    }

    public List<String> getItem_img_url() {
        return item_img_url;
    }

    public void setItem_img_url(List<String> item_img_url) {
        this.item_img_url = item_img_url;
    }

    public String getPublisher_time() {
        return publisher_time;
    }

    public void setPublisher_time(String publisher_time) {
        this.publisher_time = publisher_time;
    }

}
