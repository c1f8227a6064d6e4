/*
 * Presenter that asks CheckUpdateModuleImpl for the newest version, passing itself as the request
 * callback, and forwards the outcome to the CheckUpdateView. Results arrive through requestSuccess
 * and requestError, which first run the base handling and then act only on the version request
 * code. It also owns one UpdateToNewestVersionPop, built lazily on the first showConfirmDialog
 * call and kept for reuse. The show, query and dismiss methods all work on that same instance.
 */
package com.garvoto.homestead.checkupdate;

import android.content.Context;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.Constants;
import com.garvoto.homestead.R;
import com.garvoto.homestead.main.NewestVersionBean;
import com.garvoto.homestead.main.UpdateToNewestVersionPop;

public class CheckUpdatePresenterImpl extends BasePresenterImpl<CheckUpdateView> implements CheckUpdatePresenter {
    private CheckUpdateModule module;
    /**
     * Null until showConfirmDialog first runs, so cancelPop and isNewVersionWindowShowing check
     * for null before touching it.
     */
    private UpdateToNewestVersionPop popupWindow;

    public CheckUpdatePresenterImpl(CheckUpdateView view) {
        super(view);
        module = new CheckUpdateModuleImpl();
    }

    @Override
    public void cancelPop() {
        if (null != popupWindow) {
            popupWindow.disMiss();
        }
    }

    @Override
    public void getNewestVersion() {
        module.getNewestVersion(this);
    }

    @Override
    public void showConfirmDialog(Context context, NewestVersionBean bean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener listener) {
        // The popup is built only once. Later calls reuse the first bean's version text and the
        // first listener, and just show the popup again.
        if (null == popupWindow) {
            popupWindow = new UpdateToNewestVersionPop("版本号：V" + bean.getVersion(), bean.getDescribe());
            popupWindow.initPopupWindow(context, listener);
            popupWindow.setCancelOnTouchOutside(false);
        }
        popupWindow.showPop(context, R.layout.pop_update_new_version);
    }

    @Override
    public boolean isNewVersionWindowShowing() {
        return null != popupWindow && popupWindow.isShowing();

    }

    @Override
    public void dismissWindow() {
        // Unlike cancelPop, this closes the popup only when it exists and is showing.
        if (isNewVersionWindowShowing()) {
            popupWindow.disMiss();
        }
    }

    @Override
    public void requestError(String msg, int requestCode) {
        super.requestError(msg, requestCode);
        // Only the version request reaches the view. Other codes stop at the base handler.
        if (requestCode == Constants.RequestCode_GetNewestVersion) {
            if (view != null) {
                view.getNewestVersionError(msg);
            }
        }
    }

    @Override
    public void requestError(BaseBean bean, int requestCode) {
        super.requestError(bean, requestCode);

    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        super.requestSuccess(bean, requestCode);

        if (requestCode == Constants.RequestCode_GetNewestVersion) {
            // The response data is converted to NewestVersionBean before the null-view check, so
            // parsing happens even when there is no view.
            NewestVersionBean newestVersion = bean.getData(NewestVersionBean.class);
            if (view != null) {
                view.getNewestVersionSuccess(newestVersion);
            }
        }
    }
}
