/*
 * Forwards the view's requests to RegisterInformationModuleImpl, passing itself as the callback,
 * and relays string errors and successes to the view along with their event id. Buildings and
 * rooms use the same endpoint, so the event id is what separates them: 5 for queryCommunityBuild
 * and 52 for queryRoom. Errors delivered as a BaseBean go only through the base-class handling and
 * are not passed to the view.
 */
package com.garvoto.homestead.login.registercommunity.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;
import com.garvoto.homestead.login.registercommunity.module.RegisterInformationModule;
import com.garvoto.homestead.login.registercommunity.module.RegisterInformationModuleImpl;
import com.garvoto.homestead.login.registercommunity.view.RegisterInformationView;

public class RegisterInformationPresenterImpl extends BasePresenterImpl<RegisterInformationView> implements RegisterInformationPresenter {

    private RegisterInformationModule module;

    public RegisterInformationPresenterImpl(RegisterInformationView view) {
        super(view);
        module = new RegisterInformationModuleImpl();
    }

    @Override
    public void queryCommunityBuild(String type) {
        // The fixed pid "0" and event id 5 set this call apart from queryRoom, which hits the same
        // endpoint.
        module.queryCommunityProperty(type, "0", 5, this);
    }

    @Override
    public void queryRoom(String type, String pid) {
        module.queryCommunityProperty(type, pid, 52, this);
    }

    @Override
    public void createUserProperty(String token, String phone, String roomNo, String communityNo, String userName) {
        module.createUserProperty(token, phone, roomNo, communityNo, userName, this);
    }

    @Override
    public void updateUserProperty(String token, String phone, String roomNo, String communityNo, String userName, String estateNo) {
        module.updateUserProperty(token, phone, roomNo, communityNo, userName, estateNo, this);
    }

    @Override
    public void queryUserInfo(String token) {
        module.queryUserInfo(token, this);
    }

    @Override
    public void requestError(String errorMsg, int eventId) {
        super.requestError(errorMsg, eventId);
        if (view != null) {
            view.requestError(errorMsg, eventId);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int eventId) {
        // Only the base-class handling runs here; the view is not told about this error.
        super.requestError(baseBean, eventId);
    }

    @Override
    public void requestSuccess(JsonObject obj, int eventId) {
        super.requestSuccess(obj, eventId);
        // The result may arrive when view is null, in which case it is dropped.
        if (view != null) {
            view.requestSuccess(obj, eventId);
        }
    }
}
