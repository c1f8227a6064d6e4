package com.example.hxy_baseproject.base;

import android.content.Context;

/**
 * @Purpose  View父接口
 */
public interface IBaseView {
    /**
     * 显示异常弹出层
     * @param errorMsg 错误消息
     */
    public void showRequestErrorPopup(String errorMsg);

    /**
     * 显示进度条
     */
    public void showLoadingProgress();

    /**
     * 隐藏进度条
     */
    public void dismissLoadingProgress();

    /**
     * 获取上下文信息
     * @return
     */
    public Context getContext();
}
