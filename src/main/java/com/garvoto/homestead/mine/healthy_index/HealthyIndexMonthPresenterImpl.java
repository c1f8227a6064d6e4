/*
 * Connects the month view to the module. It pulls the request arguments from the view, passes
 * itself to the module as the callback, and sends results tagged with code 36 back to the view. A
 * null view is skipped, so a response that arrives after the view has gone is dropped.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;

public class HealthyIndexMonthPresenterImpl extends BasePresenterImpl<HealthyIndexMonthView> implements HealthyIndexMonthPresenter {

    private HealthyIndexMonthModuleImpl module;

    public HealthyIndexMonthPresenterImpl(HealthyIndexMonthView view) {
        super(view);
        module = new HealthyIndexMonthModuleImpl();
    }

    @Override
    public void initHealthyIndexMonth() {
        module.initHealthyIndexMonth(view.getAccount(), view.getToken(), view.getComNo(), view.getChannel(), this);
    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        super.requestSuccess(bean, requestCode);
        if (requestCode == 36) {
            // The response payload is converted to HealthyIndexMonthBean and forwarded even if it
            // is null; the fragment ignores a null bean.
            HealthyIndexMonthBean healthyIndexMonthBean = bean.getData(HealthyIndexMonthBean.class);
            if (view != null) view.initHealthyIndexMonthSuccess(healthyIndexMonthBean);
        }
    }

    @Override
    public void requestSuccess(JsonObject bean, int requestCode) {
        // Raw JSON responses are left to the base class; nothing here routes them to the view.
        super.requestSuccess(bean, requestCode);
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);
        if (requestCode == 36) {
            if (view != null) view.initHealthyIndexMonthError(errorMsg);
        }
    }
}
