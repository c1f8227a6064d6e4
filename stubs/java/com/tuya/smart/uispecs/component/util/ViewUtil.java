// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispecs.component.util;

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
