/*
 * Presenter contract for the card communities screen, adding a paged post-list request to the base
 * presenter interface.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface CardCommunitiesPresenter extends IBasePresenter {
    /**
     * 获取帖子列表
     */
    void getPostsList(String classId, int page, int pageSize, int type);
}
