/*
 * Contract for asking to become administrator of a group with a written reason.
 */
package com.garvoto.homestead.communityactivities.apply_administer;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface ApplyAdministerPresenter extends IBasePresenter {
    void applyForAdmin(int group_id, String apply_reason);
}
