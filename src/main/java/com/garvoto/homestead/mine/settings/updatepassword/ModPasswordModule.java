/*
 * Declares the single request that changes the password; it takes the old password, the new one
 * and its repeat, and returns a Subscription.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface ModPasswordModule {
    Subscription updatePassword(String token,
                               String oldPassword, String newPassword, String rePassword,
                               IBaseRequestCallBack iBaseRequestCallBack);
}
