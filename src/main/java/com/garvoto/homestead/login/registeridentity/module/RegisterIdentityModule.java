/*
 * Contract for sending an invitation code with a token; results reach the callback, and the
 * Subscription allows cancelling.
 */
package com.garvoto.homestead.login.registeridentity.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterIdentityModule {
    Subscription inviteCode(String inviteCode, String token, IBaseRequestCallBack callBack);

}
