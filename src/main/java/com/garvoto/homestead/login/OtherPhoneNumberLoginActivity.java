/*
 * Phone-number entry screen for login. The user types a number and must tick the agreement
 * checkbox before either the password login or the check-code login screen is opened with that
 * number. The view fields are filled by the ViewBinder, and initView dereferences them, so binding
 * must happen before it runs. An optional message passed to openIt travels as the "notice" extra
 * and is shown in a popup once the view is ready. Of the network callbacks, only
 * requestErrorString shows anything.
 */
package com.garvoto.homestead.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.checkcode.CheckCodeLoginActivity;
import com.garvoto.homestead.login.presenter.LoginPresenterImpl;
import com.garvoto.homestead.login.view.LoginView;
import com.garvoto.homestead.util.TxtUtil;
import com.garvoto.homestead.widget.RoundCheckBox;
import com.garvoto.homestead.widget.YesNoPopupWindow;

public class OtherPhoneNumberLoginActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Agreement checkbox; it gates both login buttons and is toggled by clicks on its background
     * view.
     */
    RoundCheckBox register_phone_check;

    EditText register_number;

    TextView tv_agreement;

    /**
     * Message from the "notice" extra; null when openIt was given null or an empty string, because
     * the extra is then never put.
     */
    String notice;

    @Override
    public int setLayoutId() {
        return R.layout.activity_other_phone_number_login;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setTitleText("");
        // Registers this screen in MyApp's activity list, which PasswordLoginActivity.toMain acts
        // on through finishAllActivity after a successful login.
        MyApp.getInstance().addActivity(this);
        mPresenter = new LoginPresenterImpl(this);
        notice = getIntent().getStringExtra("notice");

        String txt = getString(R.string.register_phone_tip);
        // The movement method makes the clickable spans returned by TxtUtil.clickableAgreements
        // respond to taps; without it the text shows but the links do nothing.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(TxtUtil.clickableAgreements(this, txt), TextView.BufferType.SPANNABLE);

        // An empty or null notice shows no popup.
        if (!TextUtils.isEmpty(notice)) {
            // Posting to register_number's queue defers the popup until after initView returns and
            // the view is attached.
            register_number.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2233, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Title "提示" with the notice as body, plus OK and cancel labels.
                    YesNoPopupWindow popupWindow = (YesNoPopupWindow) new YesNoPopupWindow(OtherPhoneNumberLoginActivity.this)
                            .setTitleText("提示")
                            .setContentText(notice)
                            .setOkText("确定")
                            .setNoText("取消");
                    popupWindow.show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 2221, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void requestErrorString(String msg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{msg, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 2222, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is shown unchanged, unlike PasswordLoginActivity, which prefixes it.
        showRequestErrorPopup(msg);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {

    }

    /**
     * Package-private so the ViewBinder in the same package can call it.
     */
    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2223, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.register_phone_login://密码登录
                // The agreement check comes before the phone check, so with the box unticked the
                // user sees only the agreement toast.
                if (!register_phone_check.isChecked()) {
                    UIUtils.showToast("请仔细阅读登录协议！");
                    return;
                }
                String phone = register_number.getText().toString();
                // Only emptiness is checked: "   " passes and is sent on as is, since no trimming
                // or format check happens.
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToast("请输入要登录的手机号！");
                    return;
                }
                PasswordLoginActivity.openIt(this, phone);

                break;
            case R.id.check_code_login://验证码登录
                if (!register_phone_check.isChecked()) {
                    UIUtils.showToast("请仔细阅读登录协议！");
                    return;
                }
                String phone2 = register_number.getText().toString();
                if (TextUtils.isEmpty(phone2)) {
                    UIUtils.showToast("请输入要登录的手机号！");
                    return;
                }
                CheckCodeLoginActivity.openIt(this, phone2);
                break;
            case R.id.register_wx:

                break;
            case R.id.register_qq:

                break;
            case R.id.register_phone_check_bg:
                // Flips the checkbox: an unticked box becomes ticked, a ticked one unticked.
                register_phone_check.setChecked(!register_phone_check.isChecked());
                break;
        }
    }

    /**
     * Static, so PatchProxy gets null as the instance and true for the static flag.
     */
    public static void openIt(Context context, String hasNotice) {
        if (PatchProxy.proxy(new Object[]{context, hasNotice}, null, changeQuickRedirect, true, 2224, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OtherPhoneNumberLoginActivity.class);
        if (!TextUtils.isEmpty(hasNotice)) {
            intent.putExtra("notice", hasNotice);
        }
        context.startActivity(intent);
    }
}
