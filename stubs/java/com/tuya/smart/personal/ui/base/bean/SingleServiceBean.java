// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.ui.base.bean;

public class SingleServiceBean {
    private String attributeKey;
    private String url;

    public String getAttributeKey() { return attributeKey; }
    public void setAttributeKey(String attributeKey) { this.attributeKey = attributeKey; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
