// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.camera.utils.chaos.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UPThreadPoolManager {
    private static final UPThreadPoolManager INSTANCE = new UPThreadPoolManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static UPThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
