/*
 * Connects the view to the module. initHealthyIndexWeek reads the account, token, community and
 * channel from the view and starts the request with the presenter itself as callback. Responses
 * tagged 37 are routed back: a success is decoded into HealthyIndexWeekBean, and an error is
 * passed on as its message text. Either reaches the view only while this.view is non-null.
 */
package com.garvoto.homestead.mine.healthy_index;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HealthyIndexWeekPresenterImpl extends BasePresenterImpl<HealthyIndexWeekView> implements HealthyIndexWeekPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The module instance that performs the network request for this presenter.
     */
    private HealthyIndexWeekModuleImpl module = new HealthyIndexWeekModuleImpl();

    public HealthyIndexWeekPresenterImpl(HealthyIndexWeekView view) {
        super(view);
    }

    @Override
    public void initHealthyIndexWeek() {
        // The body runs only when PatchProxy does not handle the call; passing this makes the
        // BaseSubscriber answer come back to requestSuccess or requestError.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3311, new Class[0], Void.TYPE).isSupported) {
            HealthyIndexWeekView healthyIndexWeekView = this.view;
            this.module.initHealthyIndexWeek(healthyIndexWeekView.getAccount(), healthyIndexWeekView.getToken(), healthyIndexWeekView.getComNo(), healthyIndexWeekView.getChannel(), this);
        }
    }

    @Override
    public void requestSuccess(BaseBean response, int type) {
        if (!PatchProxy.proxy(new Object[]{response, new Integer(type)}, this, changeQuickRedirect, false, 3312, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.requestSuccess(response, type);
            // 37 matches the tag the module gives BaseSubscriber, so only the weekly request
            // reaches the view here.
            if (type == 37) {
                HealthyIndexWeekBean healthyIndexWeekBean = response.getData(HealthyIndexWeekBean.class);
                HealthyIndexWeekView healthyIndexWeekView = this.view;
                // If the view is null, the decoded result is discarded.
                if (healthyIndexWeekView != null) {
                    healthyIndexWeekView.initHealthyIndexWeekSuccess(healthyIndexWeekBean);
                }
            }
        }
    }

    @Override
    public void requestSuccess(JsonObject response, int type) {
        // JSON responses get no handling beyond the base presenter.
        if (!PatchProxy.proxy(new Object[]{response, new Integer(type)}, this, changeQuickRedirect, false, 3313, new Class[]{JsonObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.requestSuccess(response, type);
        }
    }

    @Override
    public void requestError(String message, int type) {
        if (!PatchProxy.proxy(new Object[]{message, new Integer(type)}, this, changeQuickRedirect, false, 3314, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.requestError(message, type);
            // Only errors from the weekly request, tag 37, are passed to the view.
            if (type == 37) {
                HealthyIndexWeekView healthyIndexWeekView = this.view;
                if (healthyIndexWeekView != null) {
                    healthyIndexWeekView.initHealthyIndexWeekError(message);
                }
            }
        }
    }
}
