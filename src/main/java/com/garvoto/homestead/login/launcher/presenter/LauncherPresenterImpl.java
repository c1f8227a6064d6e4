/*
 * Passes the launcher screen's requests to a module and sends the results back to the view. The
 * presenter gives itself to the module as the callback, so the requestSuccess and requestError
 * overrides run when queryAdvertisement or getNewestVersion finish. Each override calls the base
 * handler first and then forwards to the view if one is attached. The class also owns one update
 * popup, kept in a field shared by showConfirmDialog and cancelPop.
 */
package com.garvoto.homestead.login.launcher.presenter;

import android.content.Context;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.JsonObject;
import com.garvoto.homestead.R;
import com.garvoto.homestead.login.launcher.module.LauncherModule;
import com.garvoto.homestead.login.launcher.module.LauncherModuleImpl;
import com.garvoto.homestead.login.launcher.view.LauncherView;
import com.garvoto.homestead.main.NewestVersionBean;
import com.garvoto.homestead.main.UpdateToNewestVersionPop;

public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {
    private LauncherModule module;

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
        // The module is created once per presenter, and every request in this class goes through
        // it.
        module = new LauncherModuleImpl();
    }

    @Override
    public void queryAdvertisement() {
        module.queryAdvertisement(this);
    }

    @Override
    public void getNewestVersion() {
        module.getNewestVersion(this);
    }

    private UpdateToNewestVersionPop popupWindow;

    @Override
    public void showConfirmDialog(final Context context, NewestVersionBean bean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener listener) {
        // The popup is created once and reused on later calls
        if (popupWindow == null) {
            // The title and description come from the bean on the first call only; later calls
            // reuse the popup and ignore the values of any new bean.
            popupWindow = new UpdateToNewestVersionPop("版本号：V" + bean.getVersion(), bean.getDescribe());
            popupWindow.initPopupWindow(context,listener);
            popupWindow.setCancelOnTouchOutside(false);
        }
        // The popup is shown on every call, whether it was just created or reused.
        popupWindow.showPop(context, R.layout.pop_update_new_version);
    }

    @Override
    public void cancelPop() {
        // Does nothing if showConfirmDialog has never been called.
        if (popupWindow != null)
            popupWindow.disMiss();
    }

    @Override
    public void requestError(String message, int requestType) {
        super.requestError(message, requestType);
        // When the view is null the result goes nowhere, but the base handler above has still run.
        if (view != null) {
            view.requestError(message, requestType);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestType) {
        super.requestError(baseBean, requestType);
        if (view != null) {
            view.requestError(baseBean, requestType);
        }
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestType) {
        super.requestSuccess(jsonObject, requestType);
        if (view != null) {
            view.requestSuccess(jsonObject, requestType);
        }
    }
}
