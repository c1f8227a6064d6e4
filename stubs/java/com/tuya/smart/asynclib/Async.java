// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.asynclib;

import android.os.Handler;

public final class Async {
    public static Handler createThreadHandler(String name) {
        android.os.HandlerThread thread = new android.os.HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
