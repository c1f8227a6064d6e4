/*
 * Declares the settings presenter's three actions, each taking the session token and starting one
 * request.
 */
package com.garvoto.homestead.mine.settings;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface MySettingsPresenter extends IBasePresenter {
    void getSettings(String token);

    void updateSettings(String token, String id, String status);

    void destroyAccount(String token);
}
