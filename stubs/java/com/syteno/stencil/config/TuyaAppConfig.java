// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.config;

import android.content.Context;
import com.syteno.stencil.bean.appconfig.AppConfigBean;

public final class TuyaAppConfig {
    private static final AppConfigBean CONFIG = new AppConfigBean();

    public static AppConfigBean getAppConfigBean(Context context) {
        return CONFIG;
    }
}
