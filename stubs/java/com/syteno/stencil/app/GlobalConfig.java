// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.app;

import android.app.Application;
import com.tuya.smart.api.MicroContext;

public final class GlobalConfig {
    public static Application getApplication() {
        return MicroContext.getApplication();
    }
}
