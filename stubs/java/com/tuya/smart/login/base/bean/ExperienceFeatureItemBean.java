// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.login.base.bean;

public class ExperienceFeatureItemBean {
    public String name;
    public String icon;
}
