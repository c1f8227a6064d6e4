// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.base.bean;

public class CloudProjectBean {
    public String cappId;
    public String name;
}
