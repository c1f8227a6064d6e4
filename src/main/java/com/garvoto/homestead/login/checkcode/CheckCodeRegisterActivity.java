/*
 * Registration variant of the code screen: submit asks the presenter to verify the typed code for
 * the phone number. When verification succeeds with code 57 it opens RegisterPasswordActivity for
 * that phone; other success codes go to the base, where 56 starts the countdown.
 */
package com.garvoto.homestead.login.checkcode;

import android.content.Context;

import com.example.hxy_baseproject.base.BaseBean;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;

public class CheckCodeRegisterActivity extends CheckCodeActivity {
    @Override
    public void onSubmit() {
        mPresenter.verifyCode(getPhone(), getCheckCodeInput());
    }

    @Override
    public String getSubmitText() {
        return "下一步";
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        super.requestError(errorMessage, requestCode);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        // 57: 验证码校验通过
        if (requestCode == 57) {
            // Passes the phone number and false, unlike the login flow, which passes null and
            // true.
            RegisterPasswordActivity.openIt(this, getPhone(), false);
        } else {
            super.requestSuccess(bean, requestCode);
        }
    }

    public static void openIt(Context context, String phone, int totalTime, boolean isRegister) {
        openIt(context, phone, totalTime, isRegister, CheckCodeRegisterActivity.class);
    }
}
