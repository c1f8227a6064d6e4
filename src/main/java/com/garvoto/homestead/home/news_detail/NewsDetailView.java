/*
 * Receives the parsed news detail once the request succeeds; this interface has no error callback.
 */
package com.garvoto.homestead.home.news_detail;

import com.example.hxy_baseproject.base.IBaseView;

public interface NewsDetailView extends IBaseView {
    void getUserSuccess(NewsDetailBean newsDetailBean);
}
