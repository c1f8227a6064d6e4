/*
 * Connects the settings view to MySettingsModuleImpl. Each action forwards its arguments with this
 * presenter as the request callback. Replies come back through requestSuccess and requestError,
 * tagged with the flag the module chose. The module delivers on the main thread, so these
 * callbacks reach the view directly after a null check on view.
 */
package com.garvoto.homestead.mine.settings;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySettingsPresenterImpl extends BasePresenterImpl<MySettingsView> implements MySettingsPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One module instance per presenter; the Subscription it returns from each call is not kept
     * here.
     */
    private MySettingsModule module = new MySettingsModuleImpl();

    public MySettingsPresenterImpl(MySettingsView mvpView) {
        super(mvpView);
    }

    @Override
    public void getSettings(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 3585, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Passing this as the callback means requestSuccess or requestError below receives the
        // reply with flag 31.
        module.getSettings(token, this);

    }

    @Override
    public void updateSettings(String token, String id, String status) {
        if (PatchProxy.proxy(new Object[]{token, id, status}, this, changeQuickRedirect, false, 3586, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        module.updateSettings(token, id, status, this);

    }

    @Override
    public void destroyAccount(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 3587, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        module.destroyAccount(token, this);

    }

    @Override
    public void requestSuccess(BaseBean baseBean, int flag) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(flag)}, this, changeQuickRedirect, false, 3588, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The base class handles the reply first. After that, only flags 31 and 45 reach the view,
        // and any other flag stops here. Example: a reply with flag 31 is parsed with
        // getData(MySettingsBean.class) and handed to getSettingsSuccess.
        super.requestSuccess(baseBean, flag);
        switch (flag) {
            case 31:
                MySettingsBean mySettingsBean = baseBean.getData(MySettingsBean.class);
                if (view != null) {
                    view.getSettingsSuccess(mySettingsBean);
                }
                break;
            case 45:
                if (view != null) {
                    view.destroyAccountSuccess(baseBean);
                }
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int flag) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(flag)}, this, changeQuickRedirect, false, 3589, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(baseBean, flag);
    }

    @Override
    public void requestError(String result, int flag) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(flag)}, this, changeQuickRedirect, false, 3590, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, the message and the flag go to onError so the view can tell
        // which request failed.
        super.requestError(result, flag);
        if (view != null) {
            view.onError(result, flag);
        }
    }
}
