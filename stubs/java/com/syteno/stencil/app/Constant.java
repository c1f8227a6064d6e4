// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.app;

import android.app.Activity;
import java.lang.ref.WeakReference;

/** Remembers the activity that attached last. */
public final class Constant {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void attachActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }
}
