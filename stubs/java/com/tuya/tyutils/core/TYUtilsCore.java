// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.tyutils.core;

import android.app.Application;
import com.tuya.smart.api.MicroContext;

public final class TYUtilsCore {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application != null ? application : MicroContext.getApplication();
    }
}
