// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.start;

import android.app.Application;
import com.tuya.smart.api.MicroContext;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return MicroContext.getApplication();
    }

    public boolean isMainProcess() {
        return true;
    }
}
