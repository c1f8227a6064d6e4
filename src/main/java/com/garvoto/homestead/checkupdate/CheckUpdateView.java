/*
 * Callbacks through which the presenter hands the version check's error message or parsed result
 * to the screen.
 */
package com.garvoto.homestead.checkupdate;

import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.main.NewestVersionBean;

public interface CheckUpdateView extends IBaseView {
    void getNewestVersionError(String errMsg);
    void getNewestVersionSuccess(NewestVersionBean newestVersionBean);
}
