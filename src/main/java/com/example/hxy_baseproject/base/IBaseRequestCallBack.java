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
     * @param requestCode 请求代号
     * @param jsonData 服务器返回的Json数据
     */
    void requestSuccess(JsonObject jsonData, int requestCode, boolean isHtmlStatus);

    /**
     * 请求成功，返回Json
     *
     * @param requestCode 请求代号
     * @param jsonData 服务器返回的Json数据
     */
    void requestSuccess(JsonObject jsonData, int requestCode);

    /**
     * 请求成功，返回baseBean
     *
     * @param requestCode 请求代号
     * @param baseBean 服务器返回的Json数据
     */
    void requestSuccess(BaseBean baseBean, int requestCode);

    /**
     * 请求失败
     * @param msg 消息
     * @param requestCode 请求代号
     */
    void requestError(String msg,int requestCode);

    /**
     * 请求失败
     * @param requestCode 请求代号
     *  @param baseBean 服务器返回的Json数据
     */
    void requestError(BaseBean baseBean,int requestCode);

    /**
     * 请求结束
     */
    void requestComplete();
}
