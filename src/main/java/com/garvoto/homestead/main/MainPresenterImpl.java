/*
 * Drives the main screen by passing its requests to a MainModule and turning replies into view
 * updates or stored data. Most module calls get this presenter as their callback, and the request*
 * overrides below switch on a request code to decide what each reply does. User JSON, unread
 * notice totals, door-open success, the newest version and advertisements go to the view, which
 * may be null and is checked in most branches. One version-update popup is created lazily and
 * reused for every later show or dismiss.
 */
package com.garvoto.homestead.main;

import android.content.Context;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.Constants;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.AdvertisementBean;
import com.garvoto.homestead.bean.NoticeBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.util.Value;

import java.util.List;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {

    /**
     * Module calls that receive this presenter have their results handled by the requestSuccess
     * and requestError overrides further down.
     */
    private MainModule mainModule = new MainModuleImpl();
    /**
     * Null until showConfirmDialog first runs, so cancelPop, isNewVersionWindowShowing and
     * dismissWindow each test for null before using it.
     */
    private UpdateToNewestVersionPop popupWindow;//版本是否需要升级提示框

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void getUser() {
        mainModule.getPostsList(this);
    }

    @Override
    public void getNoticeList(String token) {
        mainModule.getNoticeList(token, this);
    }

    @Override
    public void doorsClick(String deviceId, int deviceType) {
        // Integer.MAX_VALUE picks the fanDaDeviceOpen path, which reports back to this presenter;
        // any other type goes to defaultDeviceOpen, which is given the view directly instead of
        // this presenter.
        if (deviceType == Integer.MAX_VALUE) {
            mainModule.fanDaDeviceOpen(deviceId, this);
        } else {
            mainModule.defaultDeviceOpen(view, deviceId, deviceType);
        }
    }


    @Override
    public void cancelPop() {
        if (popupWindow != null) {
            popupWindow.disMiss();
        }
    }

    @Override
    public void updateProfile(String token, String nickname, String realname, String head_photo, String birth_date, String sex,
                              String signature) {
        mainModule.updateProfile(token, nickname, realname, head_photo, birth_date, sex, signature, this);
    }

    @Override
    public void getNewestVersion() {
        mainModule.getNewestVersion(MainPresenterImpl.this);
    }

    @Override
    public void showConfirmDialog(Context context, NewestVersionBean bean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener myPopupWindowOnClickListener) {
        // The popup is built only on the first call, so later calls keep the first bean's text;
        // version "2.1" shows as "版本号：V2.1" however many beans follow.
        if (popupWindow == null) {
            popupWindow = new UpdateToNewestVersionPop("版本号：V" + bean.getVersion(), bean.getDescribe());
            popupWindow.initPopupWindow(context, myPopupWindowOnClickListener);
            popupWindow.setCancelOnTouchOutside(false);
        }
        // Runs on every call, including the first, so a popup that was dismissed can be shown
        // again.
        popupWindow.showPop(context,R.layout.pop_update_new_version);
    }

    @Override
    public boolean isNewVersionWindowShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void dismissWindow() {
        if (isNewVersionWindowShowing()){
            popupWindow.disMiss();
        }
    }

    @Override
    public void getOpenAdvert() {
        mainModule.getOpenAdvert(MainPresenterImpl.this);
    }

    @Override
    public void requestError(BaseBean bean, int code) {
        // Base handling runs first; only a failed user reload then shows the server message from
        // the bean.
        super.requestError(bean, code);
        switch (code) {
            case Constants.RequestCode_getUser:
                UIUtils.showToast(bean.getMessage());
                break;
        }
    }

    //返回的错误格式是string
    @Override
    public void requestError(String string, int code) {
        super.requestError(string, code);
        
        // Only profile updates, refused unit gates and user reloads show a toast here; other
        // string errors get only the base-class handling.
        switch (code) {
            case Constants.RequestCode_UpdateProfile:
                UIUtils.showToast("请求失败 " + string);
                break;
            case Constants.RequestCode_RemotOpenDoor:
            case Constants.RequestCode_getUser:
                UIUtils.showToast(string);
                break;
        }
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int code) {
        // Only user-reload replies are forwarded as raw JSON, and only while a view is attached.
        super.requestSuccess(jsonObject, code);
        switch (code) {
            case Constants.RequestCode_getUser:
                if (view != null) {
                    view.getUser(jsonObject);
                }
                break;
        }

    }

    @Override
    public void requestSuccess(BaseBean result, int code) {
        super.requestSuccess(result, code);
        switch (code) {
            case Constants.RequestCode_UpdateProfile:
                // The returned "profile" object replaces the cached user's profile, and the user
                // is saved again so later AppUtils.getUserBean reads see the change.
                UserBean.ProfileBean profileBean = result.getData(UserBean.ProfileBean.class, "profile");
                UserBean bean = AppUtils.getUserBean();
                bean.setProfile(profileBean);
                AppUtils.saveUserBean(bean);
                break;
            case Constants.RequestCode_getNoticeList:
                if (view != null) {
                    // Adds up each item's notice_count through Value; counts "2", "0" and "5" give
                    // 7, and a null or empty list leaves 0.
                    int unreadCount = 0;
                    List<NoticeBean.ListBean> list = result.getData(NoticeBean.class).getList();
                    if (list != null && list.size() > 0) {
                        for (NoticeBean.ListBean listBean : list) {
                            unreadCount += new Value(listBean.getNotice_count()).intValue();
                        }
                    }

                    if (view != null) {
                        view.updateUnreadNoticeCount(unreadCount);
                    }
                }
                break;
            case Constants.RequestCode_RemotOpenDoor:
                if (view != null) {
                    UIUtils.showToast("开门成功");
                    // No door data is parsed from this reply, so the view receives null.
                    view.doorsClickSuccess(null);
                }
                break;
            case Constants.RequestCode_GetNewestVersion:
                NewestVersionBean bean1 = result.getData(NewestVersionBean.class);
                if (view != null) {
                    view.getNewestVersionSuccess(bean1);
                }

                break;
            case Constants.RequestCode_getadvertisement:
                // The view is told about advertisements only when the returned list has at least
                // one entry.
                if (result != null) {
                    AdvertisementBean bean2 = result.getData(AdvertisementBean.class);
                    if (bean2.getList() != null &&
                            bean2.getList().size() > 0 ) {
                        view.getAdvertisementSuccess(bean2);
                    }
                }
                break;
        }
    }

}
