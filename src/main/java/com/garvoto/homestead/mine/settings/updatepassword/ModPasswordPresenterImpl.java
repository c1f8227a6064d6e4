/*
 * Relays a password change from the view to ModPasswordModuleImpl with itself as the callback,
 * then turns the reply into view actions. A success flagged 33 makes the view finish, and a string
 * error is shown as a toast.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModPasswordPresenterImpl extends BasePresenterImpl<ModPasswordView> implements ModPasswordPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModPasswordModule module = new ModPasswordModuleImpl();

    public ModPasswordPresenterImpl(ModPasswordView mvpView) {
        super(mvpView);
    }

    @Override
    public void updatePassword(String token, String oldPassword, String newPassword, String rePassword) {
        if (PatchProxy.proxy(new Object[]{token, oldPassword, newPassword, rePassword}, this, changeQuickRedirect, false, 3600, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The Subscription returned by the module is not kept here.
        module.updatePassword(token, oldPassword, newPassword, rePassword, this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int flag) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(flag)}, this, changeQuickRedirect, false, 3601, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.requestSuccess(baseBean, flag);
        // Flag 33 is the only flag this module sends. The null check skips the view call when no
        // view is set.
        if (flag == 33) {
            if (view != null) {
                view.updatePassword();
            }
        }
    }

    @Override
    public void requestError(String result, int flag) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(flag)}, this, changeQuickRedirect, false, 3602, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.requestError(result, flag);
        // After the base class handles the failure, the text is shown as a toast exactly as
        // received; the view gets no error callback of its own.
        UIUtils.showToast(result);
    }
}
