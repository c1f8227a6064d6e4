package com.garvoto.homestead.home.notice.itemlist;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * 备注:Presenter层接口
 */

public interface NoticeItemPresenter extends IBasePresenter {
    /**
     * 通知列表
     * @param token
     * @param menu
     * @param page
     * @param limit
     */
    void getNotice(String token, String menu, String page, String limit);

    /**
     * 阅读通知
     * @param token
     * @param id
     */
    void readNotice(String token, String id);


}
