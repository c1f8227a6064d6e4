/*
 * Sends notice-page requests through a NoticeModuleImpl and routes each reply back to the page's
 * NoticeView. Every request method passes the presenter itself as the callback, so the module
 * later answers through requestSuccess or requestError with a request code, where 17 is the notice
 * list. The view field from the base presenter is null-checked before every callback. Each method
 * first asks Robust's PatchProxy whether a loaded patch takes over the call, and returns early if
 * it does.
 */
package com.garvoto.homestead.home.notice;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.bean.NoticeBean;

/**
 * 公告页的Presenter，通过module发起请求，并把结果回调给view
 */
public class NoticePresenterImpl extends BasePresenterImpl<NoticeView> implements NoticePresenter {
    /**
     * Robust reads this hook in every PatchProxy.proxy call below, together with that method's own
     * number, to decide whether patched code replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private NoticeModule module;

    public NoticePresenterImpl(NoticeView view) {
        super(view);
        // One module per presenter, and all three requests go through it.
        module = new NoticeModuleImpl();
    }


    @Override
    public void getNoticeList(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 1877, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Passing this as the callback is what makes the reply arrive in requestSuccess or
        // requestError below.
        module.getNoticeList(token, this);
    }

    @Override
    public void getCommentList(String token,int id) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(id)}, this, changeQuickRedirect, false, 1878, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // The comment-list reply has no case of its own in requestSuccess, so it reaches the view
        // through the default branch, via view.requestSuccess with its request code.
        module.getCommentList(token,id, this);
    }

    @Override
    public void publishCommentList(String token,int newsId,int commentId, String content) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(newsId), new Integer(commentId), content}, this, changeQuickRedirect, false, 1879, new Class[]{String.class, int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        module.publishCommentList(token,newsId,commentId,content, this);
    }


    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(requestCode)}, this, changeQuickRedirect, false, 1880, new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // The base presenter handles the reply before it is dispatched to the view here.
        super.requestSuccess(baseBean, requestCode);
        switch (requestCode){
            //获取公告列表
            case 17:
                // Only code 17 has its payload parsed here, into a NoticeBean.
                NoticeBean noticeBean = baseBean.getData(NoticeBean.class);
                if (view != null) {
                    view.getNoticeListSuccess(noticeBean);
                }
                break;
            default:
                if (view != null) {
                    view.requestSuccess(baseBean, requestCode);
                }
                break;
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(requestCode)}, this, changeQuickRedirect, false, 1881, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        super.requestError(errorMsg, requestCode);
        switch (requestCode){
            //获取公告列表失败时只提示，不回调view
            case 17:
                break;
            default:
                if (view != null) {
                    view.requestError(errorMsg, requestCode);
                }
                break;
        }

        // The toast runs for every error after the switch, so for code 17 the user still sees
        // errorMsg even though the view is not called.
        UIUtils.showToast(errorMsg);
    }

}
