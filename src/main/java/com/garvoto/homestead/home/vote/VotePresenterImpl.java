/*
 * Connects the vote view to VoteModuleImpl. Each action passes its arguments to the module with
 * the presenter itself as callback, and the base class's success and error hooks are then routed
 * by request code. Successful vote-list and upload responses are decoded into VoteBean and
 * BeanUploadImage before they reach the view, while a posted vote passes the raw BaseBean.
 */
package com.garvoto.homestead.home.vote;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

public class VotePresenterImpl extends BasePresenterImpl<VoteView> implements VotePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and reused for every request.
     */
    private final VoteModule module;

    public VotePresenterImpl(VoteView view) {
        super(view);
        module = new VoteModuleImpl();
    }

    @Override
    public void getVoteDetail(String activityId, String keyword) {
        if (PatchProxy.proxy(new Object[]{activityId, keyword}, this, changeQuickRedirect, false, 2004,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        module.getVoteDetail(activityId, keyword, this);
    }

    @Override
    public void uploadImage(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 2005,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        module.uploadImage(filePath, this);
    }

    @Override
    public void postVote(String id, String sign) {
        if (PatchProxy.proxy(new Object[]{id, sign}, this, changeQuickRedirect, false, 2006,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        module.postVote(id, sign, this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(requestCode)}, this, changeQuickRedirect, false, 2007,
                new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // The base handling runs before the dispatch below. Codes other than the three listed get
        // only that base handling.
        super.requestSuccess(baseBean, requestCode);
        // request codes: 129 vote detail, 118 image upload, 130 vote
        switch (requestCode) {
            case 129:
                // The response data becomes a VoteBean here, so VoteView receives a typed object
                // rather than the raw response.
                VoteBean bean = baseBean.getData(VoteBean.class);
                view.getVoteDetailSuccess(bean);
                break;
            case 118:
                BeanUploadImage beanUploadImage = baseBean.getData(BeanUploadImage.class);
                view.uploadImageSuccess(beanUploadImage);
                break;
            case 130:
                view.postVoteSuccess(baseBean);
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(requestCode)}, this, changeQuickRedirect, false, 2008,
                new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        super.requestError(baseBean, requestCode);
        // Only this screen's three request codes show the server message as a toast; any other
        // code is left to the base class.
        if (requestCode == 118 || requestCode == 129 || requestCode == 130) {
            UIUtils.showToast(baseBean.getMessage());
        }
    }
}
