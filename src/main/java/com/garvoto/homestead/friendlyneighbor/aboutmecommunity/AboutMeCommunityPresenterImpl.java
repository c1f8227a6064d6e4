/*
 * Forwards the fragment's page requests to the module, passing itself as the callback, and routes
 * replies back by request id. Successful replies with id 115 reach the view's aboutMePostsSuccess,
 * and failures are shown as toasts.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;

public class AboutMeCommunityPresenterImpl extends BasePresenterImpl<AboutMeCommunityView> implements AboutMeCommunityPresenter {
    private AboutMeCommunityModule module = new AboutMeCommunityModuleImpl();

    public AboutMeCommunityPresenterImpl(AboutMeCommunityView view) {
        super(view);
    }

    @Override
    public void aboutMePosts(String token,String account_no, String page, String limit) {

        // Passes this presenter as the IBaseRequestCallBack, so the module's reply arrives in
        // requestSuccess or requestError below.
        module.aboutMePosts(token,account_no,page,limit, this);
    }

    /**
     * 成功返回数据
     */
    @Override
    public void requestSuccess(JsonObject response, int id) {
        super.requestSuccess(response, id);
        switch (id) {
            case 115:
                // A reply that arrives while view is null is dropped.
                if (view != null) {
                    view.aboutMePostsSuccess(response);
                }
                break;
        }
    }

    /**
     * 失败返回数据
     */
    @Override
    public void requestError(String msg, int id) {
        super.requestError(msg, id);
        switch (id) {
            case 115:
                // Both the 115 case and every other id show the message as a toast, once per
                // error.
                UIUtils.showToast(msg);
                return;
        }
        UIUtils.showToast(msg);
    }

    @Override
    public void requestError(BaseBean baseBean, int id) {
        super.requestError(baseBean, id);
    }

}
