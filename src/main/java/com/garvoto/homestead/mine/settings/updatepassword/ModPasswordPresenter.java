/*
 * Declares the password presenter's one action, which forwards the old, new and repeated password
 * together with the token.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface ModPasswordPresenter extends IBasePresenter {
    void updatePassword(String token,
                        String oldPassword, String newPassword, String rePassword);
}
