/*
 * Lets the user change the password. openIt starts the screen, and initView sets the title and
 * creates the presenter. A click on submit checks the three inputs, then passes them with the
 * stored token to ModPasswordPresenterImpl. When the presenter reports success, updatePassword
 * closes the screen; failures are shown by the presenter as a toast.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

public class ModPasswordActivity extends QMBaseActivity<ModPasswordPresenterImpl> implements ModPasswordView {

    @Override
    public int setLayoutId() {
        return R.layout.activity_mod_password;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private because ModPasswordActivity$$ViewBinder assigns these three fields directly
     * during bind.
     */
    EditText et_old_password;
    EditText et_new_password;
    EditText et_confirm_password;

    /**
     * Read once when the activity object is constructed, before initView or any click handler can
     * run.
     */
    private String token = AppUtils.getToken();
    private String phone = AppUtils.getUserBean().getPhone();

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3591, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.initView();
        setTitleText("修改密码");
        // onViewClicked calls mPresenter, so it relies on this assignment having already run.
        mPresenter = new ModPasswordPresenterImpl(this);
    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3592, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_submit:
                String oldPasswordStr = et_old_password.getText().toString();
                if (TextUtils.isEmpty(oldPasswordStr)) {
                    UIUtils.showToast("请输入原密码！");
                    return;
                }
                String newPasswordStr = et_new_password.getText().toString();
                if (TextUtils.isEmpty(newPasswordStr)) {
                    UIUtils.showToast("请输入新密码");
                    return;
                }
                String confirmPasswordStr = et_confirm_password.getText().toString();
                // The checks run in order and stop at the first failure. An empty confirmation
                // with a non-empty new password fails here: new "abc" and confirm "" are not
                // equal. When all checks pass, the confirmation is still sent so the request
                // carries re_password too.
                if (!newPasswordStr.equals(confirmPasswordStr)) {
                    UIUtils.showToast("两次输入的新密码不一样！");
                    return;
                }
                mPresenter.updatePassword(token, oldPasswordStr, newPasswordStr, confirmPasswordStr);
                break;
        }
    }

    public static void openIt(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3593, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        context.startActivity(new Intent(context, ModPasswordActivity.class));
    }

    @Override
    public void updatePassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3594, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Reached only after a reply with flag 33, so the screen closes only once the request has
        // succeeded.
        finish();
    }
}
