// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TuyaExecutor {
    private static final TuyaExecutor INSTANCE = new TuyaExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    public ExecutorService getTuyaExecutorService() {
        return executor;
    }
}
