/*
 * RxJava subscriber that turns each JSON response into calls on an IBaseRequestCallBack, tagged
 * with requestCode. onStart calls beforeRequest unless the loading flag is off. onNext parses the
 * body into a BaseBean and routes by its code, with 0 meaning success. onError passes the
 * exception message on. Every callback is skipped when no callback object was given, and
 * onCompleted is empty, so requestComplete is never called from here.
 */
package com.example.hxy_baseproject.base;

import com.example.hxy_baseproject.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import rx.Subscriber;

/**
 * @Purpose  订阅处理相关
 */
public class BaseSubscriber extends Subscriber<JsonObject> {
/**
 * Defaults to true, so the two shorter constructors always call beforeRequest on start.
 */
private boolean isShowLoadingDialog = true;
    private IBaseRequestCallBack requestCallBack;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int requestCode;
    public BaseSubscriber(IBaseRequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }
    public BaseSubscriber(IBaseRequestCallBack requestCallBack, int requestCode) {
        this.requestCallBack = requestCallBack;
        this.requestCode = requestCode;
    }
    public BaseSubscriber(IBaseRequestCallBack requestCallBack, int requestCode, boolean isShowLoadingDialog) {
        this.requestCallBack = requestCallBack;
        this.requestCode = requestCode;
        this.isShowLoadingDialog = isShowLoadingDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (requestCallBack == null || !isShowLoadingDialog) {
            return;
        }
        requestCallBack.beforeRequest();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (requestCallBack != null) {
            // The message can be null for exceptions built without one.
            requestCallBack.requestError(e.getMessage(), requestCode);
        }
    }

    @Override
    public void onNext(JsonObject responseBody) {
        if (requestCallBack != null) {
            LogUtils.e("data" + responseBody);
            // The body is parsed a second time only to read code and message, and the JSON
            // callbacks still get the raw JsonObject.
            BaseBean baseBean = new Gson().fromJson(responseBody,BaseBean.class);
            LogUtils.d(baseBean.getMessage());
            LogUtils.d(String.valueOf(baseBean.getCode()));
            // Code 0 fires all three requestSuccess overloads in order: raw JSON, raw JSON with
            // isHtmlStatus true, then the parsed bean. Any other code fires both requestError
            // overloads, the bean overload first.
            if (baseBean.getCode() == 0) {
                requestCallBack.requestSuccess(responseBody, requestCode);
                requestCallBack.requestSuccess(responseBody, requestCode, true);
                requestCallBack.requestSuccess(baseBean, requestCode);
            } else {
                requestCallBack.requestError(baseBean, requestCode);
                requestCallBack.requestError(baseBean.getMessage(), requestCode);
            }
        }
    }
}
