/*
 * Connects VoteDetailsView to VoteDetailsModuleImpl. Each request method forwards to the module
 * with the presenter itself as callback, and requestSuccess and requestError route the reply by
 * its tag. On success, tags 118, 130 and 131 are each parsed into the bean the matching view
 * method expects. On failure, any of the three shows the server message as a toast. Both callbacks
 * run the base class handling first.
 */
package com.garvoto.homestead.home.vote.votedetails;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

public class VoteDetailsPresenterImpl extends BasePresenterImpl<VoteDetailsView> implements VoteDetailsPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One module per presenter; VoteDetailsModuleImpl holds no instance state.
     */
    private VoteDetailsModule module = new VoteDetailsModuleImpl();

    public VoteDetailsPresenterImpl(VoteDetailsView mView) {
        super(mView);
    }

    public void getCandiDate(String id) {
        if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2035, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Passing this as the callback routes the reply back into requestSuccess or
            // requestError below.
            this.module.getCandiDate(id, this);
        }
    }

    public void uploadImage(String path) {
        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 2036, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.module.uploadImage(path, this);
        }
    }

    public void postVote(String id, String path) {
        if (!PatchProxy.proxy(new Object[]{id, path}, this, changeQuickRedirect, false, 2037, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.module.postVote(id, path, this);
        }
    }

    public void requestSuccess(BaseBean baseBean, int callType) {
        if (!PatchProxy.proxy(new Object[]{baseBean, new Integer(callType)}, this, changeQuickRedirect, false, 2038, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The base handling runs before the switch, so it applies to every tag, including ones
            // this class ignores.
            super.requestSuccess(baseBean, callType);
            switch (callType) {
                case 118:
                    // 118 is the upload tag. The data becomes a BeanUploadImage, whose base and
                    // first path form the vote sign.
                    this.view.uploadImageSuccess(baseBean.getData(BeanUploadImage.class));
                    return;
                case 130:
                    // 130, the vote, passes the whole bean so the view can check its code.
                    this.view.postVoteSuccess(baseBean);
                    return;
                case 131:
                    // 131 parses the candidate; the view checks the result for null before using
                    // it.
                    this.view.getCandiDateSuccess(baseBean.getData(VoteDetailsBean.class));
                    return;
                default:
                    return;
            }
        }
    }

    public void requestError(BaseBean baseBean, int callType) {
        if (!PatchProxy.proxy(new Object[]{baseBean, new Integer(callType)}, this, changeQuickRedirect, false, 2039, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.requestError(baseBean, callType);
            switch (callType) {
                // All three tags share the same error handling; other tags get only the base
                // handling.
                case 118:
                case 130:
                case 131:
                    UIUtils.showToast(baseBean.getMessage());
                    return;
                default:
                    return;
            }
        }
    }
}
