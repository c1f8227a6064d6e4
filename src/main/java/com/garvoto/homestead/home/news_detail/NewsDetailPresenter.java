/*
 * Presenter contract for the news detail screens: one request for a single item, given a token and
 * an id.
 */
package com.garvoto.homestead.home.news_detail;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface NewsDetailPresenter extends IBasePresenter {
    void getNewsDetail(String token,String id);
}
