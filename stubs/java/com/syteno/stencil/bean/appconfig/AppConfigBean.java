// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.bean.appconfig;

public class AppConfigBean {
    private boolean supportScene = true;

    public boolean isSupportScene() { return supportScene; }
    public void setSupportScene(boolean supportScene) { this.supportScene = supportScene; }
}
