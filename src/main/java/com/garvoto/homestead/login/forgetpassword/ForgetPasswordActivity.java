/*
 * Password-reset screen. It reads the phone number, requests a check code, validates the code and
 * new-password entries, and offers phone verification through JVerificationHelper. Clicks go to
 * the presenter, which answers through requestSuccess with a flag. Flag 56 starts a 60-second
 * resend countdown, 50 opens SetForgetPasswordActivity with the stored phone, and 59 reports
 * success and leaves the screen. The countdown runnable reposts itself on btn_submit's handler
 * every second and shares curTime with startCountDown, and onDestroy stops it.
 */
package com.garvoto.homestead.login.forgetpassword;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.forgetpassword.presenter.ForgetPasswordPresenterImpl;
import com.garvoto.homestead.login.forgetpassword.view.ForgetPasswordView;
import com.garvoto.homestead.util.JVerificationHelper;

public class ForgetPasswordActivity extends QMBaseActivity<ForgetPasswordPresenterImpl> implements ForgetPasswordView {

    @Bind(R.id.et_check_code)
    EditText et_check_code;

    @Bind(R.id.et_new_pwd)
    EditText et_new_pwd;

    @Bind(R.id.et_re_pwd)
    EditText et_re_pwd;

    @Bind(R.id.tv_count_down)
    TextView tv_count_down;

    @Bind(R.id.btn_resend)
    TextView btn_resend;

    @Bind(R.id.btn_submit)
    TextView btn_submit;

    @Bind(R.id.forget_password_number)
    EditText forget_password_number;

    /**
     * Seconds left in the resend countdown. The runnable decrements it and startCountDown resets
     * it.
     */
    private int curTime = 0;
    /**
     * The trimmed number read on the last click. toSetPaswd passes it on, so it reflects the field
     * as it was when clicked, not after later edits.
     */
    private String phone;

    /**
     * Runs on the main thread through post. With curTime at 60 it shows 60S, 59S and so on down to
     * 0S over about 60 seconds (61 runs). It then hides the countdown and shows the resend button
     * again.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            tv_count_down.setText(curTime + "S");
            if (curTime <= 0) {
                tv_count_down.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
            } else {
                if (tv_count_down.getVisibility() != View.VISIBLE) {
                    tv_count_down.setVisibility(View.VISIBLE);
                }
                if (btn_resend.getVisibility() == View.VISIBLE) {
                    btn_resend.setVisibility(View.GONE);
                }
                curTime = curTime - 1;
                // Reposting keeps the loop going. removeCallbacks in startCountDown and onDestroy
                // is the only way to stop it early.
                btn_submit.postDelayed(this, 1000);
            }
        }
    };
    private ToastUtil toastUtil = new ToastUtil();



    @Override
    public void initView() {
        super.initView();
        mPresenter = new ForgetPasswordPresenterImpl(this);
        MyApp.getInstance().addActivity(this);
        setTitleText("");

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_paswd;
    }

    @OnClick({
            R.id.btn_resend, R.id.btn_submit ,R.id.forget_password_phone
    })
    public void onClickView(View view) {
        if (view == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_resend:
                // The assignment inside the condition stores the trimmed number in phone for later
                // steps.
                if (TextUtils.isEmpty(phone = forget_password_number.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                }else {
                    mPresenter.sendCheckCode(phone);
                }
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(phone = forget_password_number.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                }else {

                    if (TextUtils.isEmpty(phone)) {
                        UIUtils.showToast("请输入手机号！");
                    } else {
                        final String code = et_check_code.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            UIUtils.showToast("请输入验证码");
                        } else {
                            // Unlike the phone and code, the passwords are not trimmed, so spaces
                            // count when the two entries are compared.
                            final String pass = et_new_pwd.getText().toString();
                            if (TextUtils.isEmpty(pass)) {
                                UIUtils.showToast("请输入密码");
                            } else {
                                String passAssert = et_re_pwd.getText().toString();
                                if (TextUtils.isEmpty(passAssert)) {
                                    UIUtils.showToast("请确认密码");
                                } else if (!passAssert.equals(pass)) {
                                    UIUtils.showToast("两次输入密码不一致！");
                                } else {
                                    // Both entries are sent, and they are equal by this point.
                                    mPresenter.checkCodeFindPwd(phone, code, pass, passAssert);
                                }
                            }
                        }
                    }
                }



                break;
            case R.id.forget_password_phone:
                if (TextUtils.isEmpty(phone = forget_password_number.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                } else {
                    showLoadingDialog(null);
                    // The helper's callback may run off the main thread, so the error toast is
                    // posted with runOnUiThread. On success the token in content is sent to the
                    // presenter together with the phone.
                    JVerificationHelper.getInstance(ForgetPasswordActivity.this).getPhoneToken(new JVerificationHelper.ICallBack() {
                        @Override
                        public void onCallback(boolean result, final String content) {
                            dismissLoadingDialog();
                            if (result) {
                                mPresenter.verify_phone(phone,content);
                            }else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIUtils.showToast(content);
                                    }
                                });
                            }
                        }
                    });
                }
                break;


        }
    }

    private void startCountDown(int time) {
        curTime = time;
        // Removing first stops two runnable chains from decrementing curTime together when a code
        // is resent mid-countdown.
        btn_submit.removeCallbacks(countDownRunnable);
        btn_submit.post(countDownRunnable);
    }

    private void toSetPaswd() {
        SetForgetPasswordActivity.openIt(this, phone);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending runnable so it does not update views after the activity is
        // destroyed.
        btn_submit.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }

    @Override
    public void requestError(BaseBean baseBean, int flag) {

    }

    @Override
    public void requestError(String error_msg, int flag) {
        showRequestErrorPopup("请求失败 " + error_msg);
    }

    @Override
    public void requestSuccess(BaseBean model, int flag) {
        // Any flag not listed here is ignored.
        switch (flag) {
            case 50:
                toSetPaswd();
                break;
            case 56:
                startCountDown(60);
                btn_resend.setText("重发验证码");
                break;
            case 59:
                UIUtils.showToast("密码重置成功！");
                this.onBackPressed();
                break;

        }
    }
}
