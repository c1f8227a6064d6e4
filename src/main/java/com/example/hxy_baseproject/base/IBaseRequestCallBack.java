package com.example.hxy_baseproject.base;

import com.google.gson.JsonObject;

/**
 * @Purpose  网络请求的回调接口.
 */
public interface IBaseRequestCallBack {
    /**
     * 请求处理之前
     */
    void beforeRequest();

    /**
     * 请求成功，返回Json
     *
     * @param mCode 请求代号
     * @param jsonData 服务器返回的Json数据
     */
    void requestSuccess(JsonObject jsonData, int mCode, boolean isHtmlStatus);

    /**
     * 请求成功，返回Json
     *
     * @param mCode 请求代号
     * @param jsonData 服务器返回的Json数据
     */
    void requestSuccess(JsonObject jsonData, int mCode);

    /**
     * 请求成功，返回baseBean
     *
     * @param mCode 请求代号
     * @param baseBean 服务器返回的Json数据
     */
    void requestSuccess(BaseBean baseBean, int mCode);

    /**
     * 请求失败
     * @param msg 消息
     * @param mCode 请求代号
     */
    void requestError(String msg,int mCode);

    /**
     * 请求失败
     * @param mCode 请求代号
     *  @param baseBean 服务器返回的Json数据
     */
    void requestError(BaseBean baseBean,int mCode);

    /**
     * 请求结束
     */
    void requestComplete();
}
