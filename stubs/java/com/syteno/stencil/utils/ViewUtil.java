// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.utils;

import android.view.View;

public final class ViewUtil {
    private static final long INTERVAL_MS = 500;

    /** Clicks closer than half a second to the previous accepted one are dropped. */
    public static void preventRepeatedClick(View view, View.OnClickListener listener) {
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = android.os.SystemClock.elapsedRealtime();
            if (now - last[0] >= INTERVAL_MS || last[0] == 0) {
                last[0] = now;
                listener.onClick(v);
            }
        });
    }
}
