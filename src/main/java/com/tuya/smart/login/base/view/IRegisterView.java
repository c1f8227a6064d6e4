/*
 * Contract for the registration screen: it exposes the username and country code, receives errors,
 * country and region details and service lookup results, and reports whether it is the experience
 * variant.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.user.bean.Region;

public interface IRegisterView {
    String getUserName();

    void setErrorMsg(String title, boolean removeOldMsg);

    String getCountryCode();

    void setCountryInfo(String countryName, String countryAbbr, String countryCode, boolean scode);

    void initCountryForSocialLogin(String locationCountryCode);

    void onServiceResult(boolean mIsProduct, String checkCode, String regionCode, String nickdomain, int requestId);

    void showRegin(Region.Server bean);

    void modelResult(int type, Result result);

    boolean isExperienceView();


}
