/*
 * Declares the presenter call that submits an invite code with a user name and phone token.
 */
package com.garvoto.homestead.login.registeridentity.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface RegisterIdentityPresenter extends IBasePresenter {
    //邀请码
    void inviteCode(String userName, String phoneToken);
}
