package com.garvoto.homestead.steps.step.utils;

/**
 * Counts down millisInFuture in steps of countDownInterval on the creating thread's looper:
 * onTick for each step, onFinish at the end; start() begins or restarts, cancel() stops it.
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
