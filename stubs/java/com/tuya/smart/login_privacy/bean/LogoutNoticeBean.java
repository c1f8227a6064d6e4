// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.login_privacy.bean;

public class LogoutNoticeBean {
    public String title;
    public String content;
    public String buttonText;
}
