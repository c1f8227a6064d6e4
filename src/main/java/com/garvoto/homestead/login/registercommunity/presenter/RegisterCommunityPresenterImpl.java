/*
 * Connects RegisterCommunityView to RegisterCommunityModuleImpl. Each request method forwards to
 * the module and passes this presenter as the callback. The three callback overrides first run the
 * BasePresenterImpl handling, then pass the same result and event id on to the view. Because view
 * is checked each time, a result that arrives when there is no view is dropped.
 */
package com.garvoto.homestead.login.registercommunity.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;
import com.garvoto.homestead.login.registercommunity.module.RegisterCommunityModule;
import com.garvoto.homestead.login.registercommunity.module.RegisterCommunityModuleImpl;
import com.garvoto.homestead.login.registercommunity.view.RegisterCommunityView;

public class RegisterCommunityPresenterImpl extends BasePresenterImpl<RegisterCommunityView> implements RegisterCommunityPresenter {
    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private RegisterCommunityModule module;

    public RegisterCommunityPresenterImpl(RegisterCommunityView view) {
        super(view);
        module = new RegisterCommunityModuleImpl();
    }

    @Override
    public void getCityCommunityList() {
        module.getCityCommunityList(this);
    }

    @Override
    public void updateLastStore(String token, int pid) {
        module.updateLastStore(token, pid, this);
    }

    @Override
    public void queryCommunity(String lon, String lat, int areaId) {
        module.queryCommunity(lon, lat, areaId, this);
    }


    @Override
    public void requestError(String errorMsg, int eventId) {
        super.requestError(errorMsg, eventId);
        // Responses arrive asynchronously on the main thread, possibly when view is null; the
        // check prevents a NullPointerException.
        if (view != null) {
            view.requestError(errorMsg, eventId);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int eventId) {
        super.requestError(baseBean, eventId);
        if (view != null) {
            view.requestError(baseBean, eventId);
        }
    }

    @Override
    public void requestSuccess(JsonObject obj, int eventId) {
        super.requestSuccess(obj, eventId);
        if (view != null) {
            view.requestSuccess(obj, eventId);
        }
    }
}
