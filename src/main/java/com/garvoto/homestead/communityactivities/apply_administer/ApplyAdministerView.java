/*
 * Callback the presenter uses to report that the application was accepted.
 */
package com.garvoto.homestead.communityactivities.apply_administer;

import com.example.hxy_baseproject.base.IBaseView;

public interface ApplyAdministerView extends IBaseView {
    void applyForAdminSuccess();
}
