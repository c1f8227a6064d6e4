// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.api;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/** A named piece of home-page logic that its container runs; lifecycle events reach it once it observes a lifecycle. */
public abstract class BaseLogicBlock implements LifecycleObserver {
    protected final LifecycleOwner lifecycleOwner;
    private final String name;

    public BaseLogicBlock(LifecycleOwner lifecycleOwner, String name) {
        this.lifecycleOwner = lifecycleOwner;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run(Bundle bundle);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
