/*
 * Model-layer contract for joining an estate; the result comes back through the given callback.
 */
package com.garvoto.homestead.login.property.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

public interface ChoosePropertyModule {
    /*选择小区*/
    void joinHouse(String token,String estateNo ,IBaseRequestCallBack iBaseRequestCallBack);
}
