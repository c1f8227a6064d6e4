/*
 * Drives the phone registration screen. It checks the entered number and the agreement checkbox,
 * then starts one of three flows. The first gets a phone token and has the presenter verify it.
 * The second gets a token and goes straight to password setup. The third opens a code-check
 * screen. The phone field carries the trimmed number from the click that starts verification to
 * requestSuccess, which opens the password screen once the presenter reports type 50. The view
 * fields are filled by the generated binder before any click can arrive.
 */
package com.garvoto.homestead.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.checkcode.CheckCodeRegisterActivity;
import com.garvoto.homestead.login.presenter.RegisterPresenterImpl;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;
import com.garvoto.homestead.login.view.RegisterView;
import com.garvoto.homestead.util.JVerificationHelper;
import com.garvoto.homestead.util.TxtUtil;
import com.garvoto.homestead.widget.RoundCheckBox;

public class RegisterActivity extends QMBaseActivity<RegisterPresenterImpl> implements RegisterView {
    // bound by RegisterActivity$$ViewBinder
    EditText register_number;
    RoundCheckBox register_phone_check;
    TextView tv_agreement;
    private ToastUtil toastUtil = new ToastUtil();
    private Intent intent;
    /**
     * Stays null until a register_phone_login or check_code_login tap passes validation. The
     * one-key flow never sets it.
     */
    private String phone;

    @Override
    public int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter must exist before any click, because the register_phone_login callback
        // calls mPresenter.verify_phone.
        mPresenter = new RegisterPresenterImpl(this);
        MyApp.getInstance().addActivity(RegisterActivity.this);
        setTitleText("");

        String string = getString(R.string.register_phone_tip);
        // LinkMovementMethod lets the clickable spans in the agreement text receive taps. Without
        // it the links would show but not respond.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(TxtUtil.clickableAgreements(this, string), TextView.BufferType.SPANNABLE);
    }


    public void onClickView(View view) {
        if (view == null) return;
        switch (view.getId()) {
            // Tapping the larger background area flips the small checkbox.
            case R.id.register_phone_check_bg:
                register_phone_check.setChecked(!register_phone_check.isChecked());
                break;

            case R.id.register_phone_login://注册登录
                // The number is checked before the agreement, so an empty field with the box
                // unchecked shows only the phone prompt. Whitespace-only input counts as empty
                // because of trim.
                if (TextUtils.isEmpty(register_number.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                    return;
                }
                if (!register_phone_check.isChecked()) {
                    toastUtil.Short(getResources().getText(R.string.register_phone_tost)).show();
                    return;
                }
                phone=register_number.getText().toString().trim();

                showLoadingDialog(null);
                // The loading dialog is dismissed as the first step of the callback, so it closes
                // on both success and failure.
                JVerificationHelper.getInstance(RegisterActivity.this).getPhoneToken(new JVerificationHelper.ICallBack() {
                    @Override
                    public void onCallback(boolean success, String content) {
                        dismissLoadingDialog();
                        // getInstance(null) returns the helper created above, assuming it is kept
                        // as a singleton, and the helper is closed whatever the outcome.
                        JVerificationHelper.getInstance(null).close();
                        if (success) {
                            // On success, content is passed to the presenter as the phone token.
                            // On failure, the same parameter is shown to the user as the message.
                            mPresenter.verify_phone(phone, content);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.showToast(content);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.one_key_ver:
                // Only the agreement is checked here. The number field is not read, and
                // RegisterPasswordActivity gets a null phone.
                if (!register_phone_check.isChecked()) {
                    toastUtil.Short(getResources().getText(R.string.register_phone_tost)).show();
                    return;
                }
                showLoadingDialog(null);
                JVerificationHelper.getInstance(RegisterActivity.this).getPhoneToken(new JVerificationHelper.ICallBack() {
                    @Override
                    public void onCallback(boolean success, String content) {
                        dismissLoadingDialog();
                        if (success) {
                            RegisterPasswordActivity.openIt(RegisterActivity.this, null, false);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.showToast(content);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.check_code_login:
                if (TextUtils.isEmpty(register_number.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                    return;
                }
                if (!register_phone_check.isChecked()) {
                    toastUtil.Short(getResources().getText(R.string.register_phone_tost)).show();
                    return;
                }
                phone=register_number.getText().toString().trim();
                // The number goes directly to the code-check screen. The phone field is also set,
                // but nothing in this class reads it on this path.
                CheckCodeRegisterActivity.openIt(RegisterActivity.this, register_number.getText().toString().trim(),0,true);
                break;
            // The register_phone_xieyi2, register_wx and register_qq ids are bound to this handler
            // but land here and do nothing.
            default:
                break;
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int type) {
        // Only type 50 moves on to password setup, passing the number stored at click time. Any
        // other type is ignored.
        if (type ==50) {
            RegisterPasswordActivity.openIt(RegisterActivity.this, phone, false);
        }
    }

    @Override
    public void requestError(String error, int type) {
           // String errors of every type show the same toast, a fixed prefix followed by the error
           // text.
           UIUtils.showToast("验证失败 "+error);
    }

    /**
     * Errors that arrive as a BaseBean give the user no feedback. The loading dialog was already
     * dismissed before the presenter call.
     */
    @Override
    public void requestError(BaseBean baseBean, int type) {

    }
}
