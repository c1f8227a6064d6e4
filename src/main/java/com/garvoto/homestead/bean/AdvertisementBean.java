package com.garvoto.homestead.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The advertisements of a page (reply of system/advertisement): their titles, images and links.
 */
public class AdvertisementBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One advertisement, as the home page reads it. */
    public static class ListBean extends com.garvoto.homestead.home.bean.AdvertisementBean {
    }
}
