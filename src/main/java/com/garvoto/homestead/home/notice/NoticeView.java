package com.garvoto.homestead.home.notice;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.bean.NoticeBean;

/**
 * 公告页的view接口，由页面实现，Presenter通过它回传请求结果
 * {@link IBaseView}
 */
public interface NoticeView extends IBaseView {

    /**
     * 获取公告列表成功
     * @param noticeBean
     */
    void getNoticeListSuccess(NoticeBean noticeBean);

    /**
     * 请求失败返回方法
     *
     * @param baseBean
     * @param requestCode
     */
    void requestError(BaseBean baseBean, int requestCode);

    /**
     * 请求失败返回方法
     *
     * @param errorMsg
     * @param requestCode
     */
    void requestError(String errorMsg, int requestCode);

    /**
     * 请求成功返回方法
     *
     * @param baseBean
     * @param requestCode
     */
    void requestSuccess(BaseBean baseBean, int requestCode);

}
