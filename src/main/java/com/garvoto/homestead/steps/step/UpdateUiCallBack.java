package com.garvoto.homestead.steps.step;

/**
 * Told by StepService of each new step count of the day.
 */
public interface UpdateUiCallBack {
    void updateUi(int stepCount);
}
