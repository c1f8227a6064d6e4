/*
 * Callback the presenter calls once the password change request succeeds.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import com.example.hxy_baseproject.base.IBaseView;

public interface ModPasswordView extends IBaseView {
    void updatePassword();
}
