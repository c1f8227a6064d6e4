/*
 * Works like BaseSubscriber, with two differences. Every body that reaches onNext counts as
 * success, with no code check. In onError, HTTP error responses are read for the server's own
 * error payload. onStart calls beforeRequest unless the loading flag is off, and onCompleted is
 * empty, so requestComplete is never called from here.
 */
package com.example.hxy_baseproject.base;

import com.example.hxy_baseproject.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriberFace extends Subscriber<JsonObject> {
    /**
     * Defaults to true, so the two shorter constructors always call beforeRequest on start.
     */
    private boolean isShowLoadingDialog = true;
    private IBaseRequestCallBack requestCallBack;
    private int requestCode;
    public BaseSubscriberFace(IBaseRequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }
    public BaseSubscriberFace(IBaseRequestCallBack requestCallBack, int requestCode) {
        this.requestCallBack = requestCallBack;
        this.requestCode = requestCode;
    }
    public BaseSubscriberFace(IBaseRequestCallBack requestCallBack, int requestCode, boolean isShowLoadingDialog) {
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
                   // For HTTP errors the error body is parsed as a BaseBean, so the server's code
                   // and message reach both requestError overloads, the bean overload first.
                   if (e instanceof HttpException || e instanceof retrofit2.HttpException) {     //HTTP错误
                       ResponseBody response = ((retrofit2.HttpException) e).response().errorBody();
                       try {
                           BaseBean resultData = new Gson().fromJson(response.string(),BaseBean.class);
                           requestCallBack.requestError(resultData,requestCode);
                           requestCallBack.requestError(resultData.getMessage(), requestCode);
                       } catch (Exception ex) {
                           ex.printStackTrace();
                           requestCallBack.requestError(e.getMessage(), requestCode);
                       }
                   }else  {
                       // Any other failure passes only the exception message, with no bean
                       // overload call.
                       requestCallBack.requestError(e.getMessage(), requestCode);
                   }
               }
           }

    @Override
    public void onNext(JsonObject responseBody) {
        if (requestCallBack != null) {
            LogUtils.e("data" + responseBody);
            // Every body is delivered as success through the two JSON overloads, whatever its code
            // field holds.
            requestCallBack.requestSuccess(responseBody, requestCode);
            requestCallBack.requestSuccess(responseBody, requestCode, true);
            // The bean overload gets a made-up bean with code -9600 and a fixed message, not a
            // parse of the body. Handlers of that overload therefore never see the server's data.
            BaseBean baseBean=new BaseBean();
            baseBean.setCode(-9600);
            baseBean.setMessage("意料之外的逻辑分支，在类“BaseSubscriberFace”中");
            requestCallBack.requestSuccess(baseBean,requestCode);
        }
    }
}
