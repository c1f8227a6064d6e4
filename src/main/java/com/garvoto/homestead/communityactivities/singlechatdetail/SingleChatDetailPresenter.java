/*
 * Presenter contract whose single call starts loading the contact's details.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface  SingleChatDetailPresenter extends IBasePresenter {
    /**
     * 获取单聊详情
     */
    void getSingleDetail();
}
