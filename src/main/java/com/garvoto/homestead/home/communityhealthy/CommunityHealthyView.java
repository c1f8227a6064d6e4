/*
 * Receives the steps-score outcome: the raw JSON response on success, or the error message on
 * failure.
 */
package com.garvoto.homestead.home.communityhealthy;

import com.example.hxy_baseproject.base.IBaseView;
import com.google.gson.JsonObject;

public interface CommunityHealthyView extends IBaseView {
    void getStepsScoreSuccess(JsonObject responseData);
    void getStepsScoreError(String errorMsg);
}
