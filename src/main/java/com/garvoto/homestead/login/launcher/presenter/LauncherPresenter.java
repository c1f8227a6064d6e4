/*
 * Declares what the launcher screen's presenter must do: start the advertisement and
 * newest-version requests, and show or close the update-confirmation popup built from a version
 * bean.
 */
package com.garvoto.homestead.login.launcher.presenter;

import android.content.Context;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.main.NewestVersionBean;
import com.garvoto.homestead.main.UpdateToNewestVersionPop;

public interface LauncherPresenter extends IBasePresenter {
    void queryAdvertisement();

    void getNewestVersion();

    void showConfirmDialog(Context context, NewestVersionBean bean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener listener);

    void cancelPop();
}
