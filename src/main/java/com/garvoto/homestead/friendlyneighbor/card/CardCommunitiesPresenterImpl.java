/*
 * Presenter for the card communities screen. It keeps the base handling for successful JSON
 * results and, on failure, also shows the error text as a toast.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;

public class CardCommunitiesPresenterImpl extends BasePresenterImpl<CardCommunitiesView> implements CardCommunitiesPresenter {
    public CardCommunitiesPresenterImpl(CardCommunitiesView view) {
        super(view);
    }

    @Override
    public void requestSuccess(JsonObject resultBean, int requestId) {
        super.requestSuccess(resultBean, requestId);
    }

    @Override
    public void requestError(String error, int requestId) {
        // The base handling runs first, and only then is the message shown.
        super.requestError(error, requestId);
        UIUtils.showToast(error);
    }

    @Override
    public void getPostsList(String classId, int page, int pageSize, int type) {
    }
}
