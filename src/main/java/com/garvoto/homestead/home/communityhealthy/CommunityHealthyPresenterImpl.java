/*
 * Connects the community health view to its module. getStepsScore passes the request to the module
 * with this presenter as the callback. The callback methods then send replies tagged 16 to the
 * view, and errors of any tag also raise a toast.
 */
package com.garvoto.homestead.home.communityhealthy;

import android.content.Context;

import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;

public class CommunityHealthyPresenterImpl extends BasePresenterImpl<CommunityHealthyView> implements CommunityHealthyPresenter {
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private CommunityHealthyModule module;

    public CommunityHealthyPresenterImpl(CommunityHealthyView view){
        super(view);
        module = new CommunityHealthyModuleImpl();
    }

    @Override
    public void getStepsScore(String community_no, String step_date, String step_num) {
        module.getStepsScore(community_no, step_date, step_num, this);
    }

    @Override
    public void requestSuccess(JsonObject data, int tag) {
        super.requestSuccess(data, tag);
        if(tag == 16){
            // The view can be null here, and in that case the reply is dropped instead of
            // delivered.
            if(view != null){
                view.getStepsScoreSuccess(data);
            }
        }
    }

    @Override
    public void requestError(String errorMsg, int tag) {
        super.requestError(errorMsg, tag);
        if(tag == 16){
            if(view != null){
                view.getStepsScoreError(errorMsg);
            }
        }
        // Runs for every error tag, not only 16, and only after the view has been notified.
        UIUtils.showToast(errorMsg);
    }

    @Override
    public void showGetStepsScoreDialog(Context context){

    }
}
