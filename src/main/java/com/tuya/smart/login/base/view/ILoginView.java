/*
 * Contract for the login screen: it supplies the entered username and password and receives
 * loading states, country selection and typed model results.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface ILoginView {
    String getUserName();

    String getPassword();

    void showLoading();

    void hideLoading();

    void setCountry(String bean, String sn, String phoneCode, boolean returnto);

    void initCountryForSocialLogin(String locationCountryCode);

    void showLoginLoading();

    void hideLoginLoading();

    void modelResult(int type, Result result);
}
