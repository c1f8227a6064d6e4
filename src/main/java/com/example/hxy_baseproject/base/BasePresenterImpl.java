package com.example.hxy_baseproject.base;

import com.google.gson.JsonObject;

/**
 * Base of every presenter: holds the view and gives the request callbacks their default
 * behaviour. A request shows the view's loading display when it starts and hides it when it
 * succeeds or fails (BaseSubscriber never calls requestComplete). Showing an error is the view's
 * own work.
 */
public class BasePresenterImpl<V extends IBaseView> implements IBasePresenter, IBaseRequestCallBack {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void beforeRequest() {
        if (view != null) {
            view.showLoadingProgress();
        }
    }

    @Override
    public void requestSuccess(JsonObject data, int requestCode, boolean isShow) {
    }

    @Override
    public void requestSuccess(JsonObject data, int requestCode) {
        if (view != null) {
            view.dismissLoadingProgress();
        }
    }

    @Override
    public void requestSuccess(BaseBean data, int requestCode) {
        if (view != null) {
            view.dismissLoadingProgress();
        }
    }

    @Override
    public void requestError(String msg, int requestCode) {
        if (view != null) {
            view.dismissLoadingProgress();
        }
    }

    @Override
    public void requestError(BaseBean data, int requestCode) {
        if (view != null) {
            view.dismissLoadingProgress();
        }
    }

    @Override
    public void requestComplete() {
        if (view != null) {
            view.dismissLoadingProgress();
        }
    }

    /**
     * Drops the view when its screen is destroyed, so that late results are not delivered to it.
     */
    @Override
    public void unSubscribe() {
        view = null;
    }
}
