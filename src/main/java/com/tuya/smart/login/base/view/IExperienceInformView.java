/*
 * Callbacks a presenter uses to drive the experience information screen: loading indicators, a
 * network error state, country selection and the feature list.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

public interface IExperienceInformView {
    void showNetError();

    void showLoading();

    void hideLoading();

    void setCountry(String bean, String sn, String phoneCode, boolean returnto);

    void updateFeatures(ArrayList<ExperienceFeatureItemBean> features);

    void showExperienceLoading();

    void hideExperienceLoading();
}
