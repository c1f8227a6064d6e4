/*
 * Presenter contract for the community health screen: start a steps-score request, and show a
 * related dialog for a given Context.
 */
package com.garvoto.homestead.home.communityhealthy;

import android.content.Context;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface CommunityHealthyPresenter extends IBasePresenter {
    void getStepsScore(String community_no, String step_date, String step_num);
    void showGetStepsScoreDialog(Context context);
}
