/*
 * Presenter contract that the fragment calls to request one page of related posts.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface AboutMeCommunityPresenter extends IBasePresenter {

    void aboutMePosts(String token,String account_no, String page, String limit);
}
