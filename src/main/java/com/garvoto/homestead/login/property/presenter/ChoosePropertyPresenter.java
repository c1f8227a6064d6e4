/*
 * Presenter contract that adds the join action to the base presenter callbacks.
 */
package com.garvoto.homestead.login.property.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface ChoosePropertyPresenter extends IBasePresenter {
    /*选择小区*/
    void joinHouse(String token, String estateNo);
}
