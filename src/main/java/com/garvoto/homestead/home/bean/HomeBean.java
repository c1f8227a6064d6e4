/*
 * Holds the home screen data as seven lists: BannerBean items in brand, notice strings,
 * HomeHuoDongBean activities, HomeXinWenBean news, cards, AdvertisementBean dialog entries and
 * vote activities. Each list has a plain getter and setter. Any list is null until it is set, so
 * readers must handle null as well as empty.
 */
package com.garvoto.homestead.home.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HomeBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Despite its name, brand holds BannerBean entries.
     */
    private List<BannerBean> brand;
    /**
     * Notices are bare strings with no further fields.
     */
    private List<String> notice;
    private List<HomeHuoDongBean> activity;
    /**
     * Holds the same element type that HomeXinWenAdapter displays.
     */
    private List<HomeXinWenBean> news;
    private List<CardsBean> cards;
    /**
     * The dialog list holds AdvertisementBean entries.
     */
    private List<AdvertisementBean> dialog;
    private List<VoteActivityBean> voteActivity;

    public List<BannerBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BannerBean> brand) {
        this.brand = brand;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }

    public List<HomeHuoDongBean> getActivity() {
        return activity;
    }

    public void setActivity(List<HomeHuoDongBean> activity) {
        this.activity = activity;
    }

    public List<HomeXinWenBean> getNews() {
        return news;
    }

    public void setNews(List<HomeXinWenBean> news) {
        this.news = news;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public List<AdvertisementBean> getDialog() {
        return dialog;
    }

    public void setDialog(List<AdvertisementBean> dialog) {
        this.dialog = dialog;
    }

    public List<VoteActivityBean> getVoteActivity() {
        return voteActivity;
    }

    public void setVoteActivity(List<VoteActivityBean> voteActivity) {
        this.voteActivity = voteActivity;
    }
}
