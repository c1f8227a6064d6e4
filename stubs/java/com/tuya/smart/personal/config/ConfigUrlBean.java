// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.config;

public class ConfigUrlBean {
    private final String link;

    public ConfigUrlBean(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
