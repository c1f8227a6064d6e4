/*
 * Sends notice-list and mark-as-read requests through a NoticeItemModule and routes the replies to
 * a NoticeItemView. Each request method passes this presenter to the module as its callback, so
 * results come back through requestSuccess or requestError with a request code that picks the view
 * method to call. Each method first offers the call to PatchProxy and skips its own body when the
 * redirect takes it.
 */
package com.garvoto.homestead.home.notice.itemlist;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoticeItemPresenterImpl extends BasePresenterImpl<NoticeItemView>
        implements NoticeItemPresenter{
    /**
     * When it is set and claims a method's number, PatchProxy runs the replacement and the guarded
     * body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and kept for the presenter's whole lifetime.
     */
    private NoticeItemModule module;
    public NoticeItemPresenterImpl(NoticeItemView view) {
        super(view);
        module = new NoticeItemModuleImpl();
    }


    @Override
    public void getNotice(String noticeType, String isMustRead, String pageIndex, String token) {
        if (PatchProxy.proxy(new Object[]{noticeType, isMustRead, pageIndex, token}, this, changeQuickRedirect, false, 1926,
                new Class[]{String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Passing this as the callback is what makes the reply arrive at requestSuccess or
        // requestError below.
        module.getNotice(noticeType,isMustRead,pageIndex,token,this);
    }

    @Override
    public void readNotice(String token, String noticeId) {
        if (PatchProxy.proxy(new Object[]{token, noticeId}, this, changeQuickRedirect, false, 1927,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        module.readNotice(token,  noticeId, this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(requestCode)}, this, changeQuickRedirect, false, 1928,
                new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // The base handling runs before the code-specific dispatch.
        super.requestSuccess(baseBean, requestCode);
        // 18: notice list loaded, 19: notice marked as read
        switch (requestCode){
            case 18:
                // The payload is parsed before the view check, so it is parsed even when no view
                // is attached.
                NoticeItemBean noticeItemBean = baseBean.getData(NoticeItemBean.class);
                // With no view attached, the result is dropped.
                if (view!=null){
                    view.getNoticeSuccess(noticeItemBean);
                }
                break;

            case 19:
                if (view!=null){
                    view.readNotice();
                }
                break;
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(requestCode)}, this, changeQuickRedirect, false, 1929,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        super.requestError(errorMsg, requestCode);
        // Any failure, whatever its request code, is shown to the user as a toast with the raw
        // message.
        UIUtils.showToast(errorMsg);
    }
}
