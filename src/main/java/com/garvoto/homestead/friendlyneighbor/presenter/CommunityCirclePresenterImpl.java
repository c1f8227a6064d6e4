/*
 * Connects the community screen to CommunityCircleModuleImpl. Each presenter call forwards to the
 * module with this presenter as the callback, and replies come back through requestSuccess and
 * requestError. Those two methods let BasePresenterImpl handle the result first, then choose the
 * view method by the request code the module attached.
 */
package com.garvoto.homestead.friendlyneighbor.presenter;

import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;

/**
 * 社区
 */
public class CommunityCirclePresenterImpl extends BasePresenterImpl<CommunityCircleView> implements CommunityCirclePresenter {

    /**
     * The module keeps no state, so one instance serves every call and requests may overlap.
     */
    CommunityCircleModule module = new CommunityCircleModuleImpl();

    public CommunityCirclePresenterImpl(CommunityCircleView view) {
        super(view);
    }

    @Override
    public void getPostsList(String token, int limit, int page, int communityNo) {
        module.getPostsList(token, limit, page, communityNo, this);
    }

    @Override
    public void addPostsReply(String topic, String parent, String content, String token) {
        module.addPostsReply(topic, parent, content, token, this);
    }

    @Override
    public void addPostsPraise(String topic, String token) {
        module.addPostsPraise(topic, token, this);
    }

    @Override
    public void deletePosts(String token, String media, String topic) {
        module.deletePosts(token, media, topic, this);
    }

    @Override
    public void onReport(String topic, String reason) {
        module.onReport(topic,reason,this);
    }

    @Override
    public void requestSuccess(JsonObject msg, int request) {
        super.requestSuccess(msg, request);
        // The codes match those in CommunityCircleModuleImpl, and an unknown code only reaches the
        // base class. The view is checked on each branch because the reply arrives asynchronously
        // and view may be null by then.
        switch (request) {
            case 110:
                if (null != view)
                    view.getPostsListSuccess(msg);
                break;
            case 111:
                if (null != view)
                    view.addPostsReplySuccess(msg);
                break;
            case 112:
                if (null != view)
                    view.addPostsPraiseSuccess(msg);
                break;
            case 114:
                if (null != view)
                    view.deletePostsSuccess(msg);
                break;
            case 119:
                if(null != view)
                    view.onReport(msg);
                break;
        }
    }

    @Override
    public void requestError(String msg, int request) {
        super.requestError(msg, request);
        switch (request) {
            case 110:
            case 111:
            case 112:
                if (null != view)
                    view.onError(msg);
                break;
            case 114:
            case 119:
                if (null != view)
                    view.onError(msg);
                break;
        }
        // The toast appears for every failure, whatever its code, after the view has been told.
        UIUtils.showToast(msg);
    }
}
