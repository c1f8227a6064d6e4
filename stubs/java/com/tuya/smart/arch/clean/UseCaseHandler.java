// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.arch.clean;

public class UseCaseHandler {
    private final UseCaseThreadPoolScheduler scheduler;

    private UseCaseHandler(UseCaseThreadPoolScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static UseCaseHandler get(UseCaseThreadPoolScheduler scheduler) {
        return new UseCaseHandler(scheduler);
    }
}
