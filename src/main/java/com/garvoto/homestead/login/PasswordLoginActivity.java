/*
 * Second step of password login. openIt passes the phone number as the "phone" extra; initView
 * reads it, and submitting a non-empty password sends it with that number to the presenter. A
 * success callback with request code 10 turns the payload into a LoginBean, stamps it with the
 * current time, stores it, and routes either to RegisterPasswordActivity or, after notifying
 * TuyaWrapper, to MainActivity. Error strings are shown with a prefix; the other callbacks do
 * nothing.
 */
package com.garvoto.homestead.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.login.forgetpassword.ForgetPasswordActivity;
import com.garvoto.homestead.login.presenter.LoginPresenterImpl;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;
import com.garvoto.homestead.login.view.LoginView;
import com.garvoto.homestead.main.MainActivity;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class PasswordLoginActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    EditText et_password;

    /**
     * Set once in initView from the "phone" extra and passed unchanged to login; null if the
     * screen was started without that extra.
     */
    private String phone;

    @Override
    public int setLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setTitleText("");
        mPresenter = new LoginPresenterImpl(this);

        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void requestErrorString(String msg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{msg, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 2235, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Prefixes "请求失败 " (request failed) to the message.
        showRequestErrorPopup("请求失败 " + msg);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 2236, new Class[]{BaseBean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only request code 10 is acted on; any other code is ignored here.
        switch (requestCode) {
            case 10:
                // The response payload is converted to a LoginBean before routing.
                LoginBean loginBean = baseBean.getData(LoginBean.class);
                saveLoginBean(loginBean);
                break;
        }
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {

    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2237, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                String password = et_password.getText().toString();
                // An empty password shows a toast and sends no request.
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast("请输入密码！");
                    return;
                }
                mPresenter.login(phone, password, null);
                break;
            case R.id.tv_forget_pwd:
                // Opened without the phone number; nothing is passed to the reset screen.
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void saveLoginBean(LoginBean loginBean) {
        if (PatchProxy.proxy(new Object[]{loginBean}, this, changeQuickRedirect, false, 2238, new Class[]{LoginBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stamped in epoch milliseconds before either save, so the stored bean records when the
        // response arrived.
        loginBean.setRequest_time(System.currentTimeMillis());
        // getEstate() is dereferenced directly, so the response must carry an estate object.
        // Example: estate id 0 and last_community 0 give hasProperty 1 and the register-password
        // screen; estate id 0 with last_community 5 takes the else branch with hasProperty 2.
        if (loginBean.getEstate().getId() == 0 && loginBean.getLast_community() == 0) {
            loginBean.setHasProperty(1);
            // Saved before navigating in both branches, so the next screen can read the stored
            // login.
            AppUtils.saveLoginBean(loginBean);
            RegisterPasswordActivity.openIt(this, null, true);
        } else {
            loginBean.setHasProperty(2);
            AppUtils.saveLoginBean(loginBean);
            // TuyaWrapper.onLogin is called only in this branch, not on the register-password
            // path.
            TuyaWrapper.onLogin();
            toMain();
        }
    }

    /**
     * Starts MainActivity first, then calls finishAllActivity on MyApp's list, then onBackPressed
     * to back out of this screen too.
     */
    private void toMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainActivity.openIt(this, 0);
        MyApp.getInstance().finishAllActivity();
        onBackPressed();
    }

    public static void openIt(Context context, String phone) {
        if (PatchProxy.proxy(new Object[]{context, phone}, null, changeQuickRedirect, true, 2240, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        // Put even when phone is null, in which case initView reads null.
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }
}
