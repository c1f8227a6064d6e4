/*
 * Declares the operations the main screen asks of its presenter: profile, notice, advert, version
 * and user requests, opening a door by device id and type, and showing, checking and dismissing
 * the new-version popup.
 */
package com.garvoto.homestead.main;

import android.content.Context;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface MainPresenter extends IBasePresenter {
    void cancelPop();

    void doorsClick(String deviceId, int deviceType);

    void dismissWindow();

    void getNewestVersion();

    void getNoticeList(String token);

    void getOpenAdvert();

    void getUser();

    boolean isNewVersionWindowShowing();

    void showConfirmDialog(Context context, NewestVersionBean newestVersionBean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener myPopupWindowOnClickListener);

    void updateProfile(String token, String nickname, String realname, String head_photo, String birth_date, String sex, String signature);
}
