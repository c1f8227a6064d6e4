/*
 * Mediates between ApplyAdministerView and ApplyAdministerModuleImpl. applyForAdmin forwards the
 * request with the presenter itself as the callback, and the request outcome comes back to its
 * overrides. A success tagged 124 goes to the view's applyForAdminSuccess, and a text error is
 * shown as a toast. The view is inherited from BasePresenterImpl and is checked for null before
 * use.
 */
package com.garvoto.homestead.communityactivities.apply_administer;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApplyAdministerPresenterImpl extends BasePresenterImpl<ApplyAdministerView> implements ApplyAdministerPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ApplyAdministerPresenterImpl(ApplyAdministerView view) {
        super(view);
    }

    /**
     * Java runs this initializer after super(view) returns, so module is set before any caller can
     * invoke a method on the instance.
     */
    private ApplyAdministerModule module = new ApplyAdministerModuleImpl();

    @Override
    public void applyForAdmin(int group_id, String apply_reason) {
        if (PatchProxy.proxy(new Object[]{new Integer(group_id), apply_reason}, this, changeQuickRedirect, false, 978, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing this makes the presenter the IBaseRequestCallBack, so the outcome arrives in the
        // requestSuccess and requestError overrides below.
        module.applyForAdmin(group_id,apply_reason,this);
    }

    @Override
    public void requestSuccess(BaseBean successBean, int requestFlag) {
        if (PatchProxy.proxy(new Object[]{successBean, new Integer(requestFlag)}, this, changeQuickRedirect, false, 979, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestSuccess(successBean, requestFlag);
        // The 124 here must match the flag given to BaseSubscriber in ApplyAdministerModuleImpl.
        // Any other flag gets only the base handling.
        switch (requestFlag) {
            // 申请成为管理员
            case 124:
                if (null!=view){
                    view.applyForAdminSuccess();
                }
                break;
        }
    }

    @Override
    public void requestError(String error, int requestFlag) {
        if (PatchProxy.proxy(new Object[]{error, new Integer(requestFlag)}, this, changeQuickRedirect, false, 980, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(error, requestFlag);
        UIUtils.showToast(error);
    }

    @Override
    public void requestError(BaseBean errorBean, int requestFlag) {
        if (PatchProxy.proxy(new Object[]{errorBean, new Integer(requestFlag)}, this, changeQuickRedirect, false, 981, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(errorBean, requestFlag);
    }

    @Override
    public void requestSuccess(JsonObject object, int requestFlag) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(requestFlag)}, this, changeQuickRedirect, false, 982, new Class[]{JsonObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestSuccess(object, requestFlag);
    }
}
