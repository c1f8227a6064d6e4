/*
 * Callbacks through which the notice-list presenter delivers a loaded page and a read
 * confirmation.
 */
package com.garvoto.homestead.home.notice.itemlist;

import com.example.hxy_baseproject.base.IBaseView;

public interface NoticeItemView extends IBaseView {
    void getNoticeSuccess(NoticeItemBean noticeItemBean);

    void readNotice();
}
