/*
 * Singleton lifecycle callback that tells EventInfoCollector which activity to record: the very
 * first activity created, and any activity started while exactly one other is already started.
 * Only creation, start and stop are counted; the other callbacks do nothing.
 */
package com.syteno.netaudit.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public class ActivityPageLifeCycleListener implements Application.ActivityLifecycleCallbacks {
    private final AtomicInteger startCount = new AtomicInteger();
    private final AtomicInteger createCount = new AtomicInteger();

    private ActivityPageLifeCycleListener() {
    }

    private static class InstanceHolder {
        public static final ActivityPageLifeCycleListener INSTANCE =
                new ActivityPageLifeCycleListener();
    }

    public static ActivityPageLifeCycleListener getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // createCount is never decremented, so this branch runs once per process.
        if (createCount.getAndIncrement() == 0) {
            EventInfoCollector.getInstance().collectPageInfo(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // For example: A starts (0 to 1, skipped), B starts before A stops (1 to 2, collected),
        // then A stops (back to 1).
        if (startCount.getAndIncrement() == 1) {
            EventInfoCollector.getInstance().collectPageInfo(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps startCount equal to the number of activities started and not yet stopped.
        startCount.decrementAndGet();

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
