package com.garvoto.homestead.main;

import android.content.Context;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * Contract for the main screen's presenter. Besides starting requests, it owns the new-version
 * popup, and isNewVersionWindowShowing reports that popup's state.
 */
public interface MainPresenter extends IBasePresenter {
    void cancelPop();

    void doorsClick(String str, int i);

    void dismissWindow();

    void getNewestVersion();

    void getNoticeList(String str);

    void getOpenAdvert();

    void getUser();

    boolean isNewVersionWindowShowing();

    void showConfirmDialog(Context context, NewestVersionBean newestVersionBean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener myPopupWindowOnClickListener);

    void updateProfile(String str, String str2, String str3, String str4, String str5, String str6, String str7);
}
