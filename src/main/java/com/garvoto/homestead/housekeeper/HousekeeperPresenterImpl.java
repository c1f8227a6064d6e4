/*
 * Acts as its own request callback: getHousekeeperList passes this to the module, and
 * requestSuccess and requestError receive the outcome. Each handler calls the base implementation
 * first.
 */
package com.garvoto.homestead.housekeeper;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.Constants;

/**
 * Hands the housekeeper list request to the module and the parsed list to the view.
 */
public class HousekeeperPresenterImpl extends BasePresenterImpl<HousekeeperView> implements HousekeeperPresenter {
    private final HousekeeperModule module;

    public HousekeeperPresenterImpl(HousekeeperView view) {
        super(view);
        // The module is created here and kept for the presenter's whole lifetime.
        module = new HousekeeperModuleImpl();
    }

    @Override
    public void getHousekeeperList() {
        module.getHousekeeperList(this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        // The request-code check ignores replies to other requests, and the null check skips
        // delivery when no view is held.
        if (requestCode == Constants.RequestCode_getHousekeeperList && view != null) {
            view.getHousekeeperListSuccess(baseBean.getData(HousekeeperBean.class));
        }
    }

    @Override
    public void requestError(String error, int requestCode) {
        super.requestError(error, requestCode);
        // Every failure is shown as a toast after the base handling runs, whatever its request
        // code.
        UIUtils.showToast(error);
    }
}
