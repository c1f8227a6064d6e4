package com.example.hxy_baseproject.base;

/**
 * @Purpose  Presenter父接口
 */
public interface IBasePresenter {
    /**
     * 退订
     */
    void unSubscribe();
}
