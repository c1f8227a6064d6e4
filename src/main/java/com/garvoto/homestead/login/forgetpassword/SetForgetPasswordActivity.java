/*
 * Screen where the user sets a new password for the phone number passed in through openIt.
 * initView registers the activity with the app, creates the presenter and reads the phone extra.
 * onClickView checks the two fields and hands them to the presenter's forget_password. Results
 * come back through requestSuccess and requestError: code 49 closes every registered activity and
 * opens the login screen, and a string error shows a popup.
 */
package com.garvoto.homestead.login.forgetpassword;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.LoginActivity;
import com.garvoto.homestead.login.forgetpassword.presenter.SetForgetPasswordPresenterImpl;
import com.garvoto.homestead.login.forgetpassword.view.SetForgetPasswordView;

public class SetForgetPasswordActivity extends QMBaseActivity<SetForgetPasswordPresenterImpl> implements SetForgetPasswordView {
    EditText set_forget_password_setting;
    EditText set_forget_password_confirm;

    private String phone; //电话号码

    /**
     * One ToastUtil instance serves all the validation messages on this screen.
     */
    private ToastUtil toastUtil = new ToastUtil();

    @Override
    public int setLayoutId() {
        return R.layout.activity_set_forget_password;
    }

    @Override
    public void initView() {
        super.initView();

        // Registering here lets finishAllActivity in toMain close this screen together with the
        // rest of the flow.
        MyApp.getInstance().addActivity(this);
        // 初始化Presenter
        mPresenter = new SetForgetPasswordPresenterImpl(this);

        setTitleText("");

        // The key matches the one openIt writes, and the value is null if the activity was started
        // without that extra.
        phone = getIntent().getStringExtra("phone");
    }

    //设置确定键的点击事件
    public void onClickView(View sender) {
        if (sender == null) {
            return;
        }
        switch (sender.getId()) {
            case R.id.set_forget_password_ok:       //密码设置的确定键
                // Checks run in order: empty new password, empty confirmation, length under 8,
                // then mismatch, and only the first failure is shown. Both fields are trimmed
                // before each check, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(set_forget_password_setting.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.set_forget_password_setting)).show();
                } else if (TextUtils.isEmpty(set_forget_password_confirm.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.set_forget_password_confirm)).show();
                } else {
                    String set_new_pwd = set_forget_password_setting.getText().toString().trim();
                    String confirm_new_pwd = set_forget_password_confirm.getText().toString().trim();
                    // Only the new password's length is checked. For "abc1234" (7 chars) typed in
                    // both fields the length toast shows and the mismatch check never runs, while
                    // "abc12345" (8 chars) passes on to the comparison.
                    if (8 > set_new_pwd.length()) {
                        toastUtil.Short(getResources().getText(R.string.set_forget_password_length)).show();
                    } else if (!set_new_pwd.equals(confirm_new_pwd)) {
                        toastUtil.Short(getResources().getText(R.string.set_forget_password_error)).show();
                    } else {
                        //密码重置操作
                        mPresenter.forget_password(phone, set_new_pwd, confirm_new_pwd);
                    }
                }
                break;
        }
    }

    /**
     * 密码重置成功，跳转到登录页面
     */
    private void toMain() {
        // Closing the registered activities before starting login keeps the user from going back
        // into the reset screens.
        MyApp.getInstance().finishAllActivity();
        Intent startIntent = new Intent(this, LoginActivity.class);
        startActivity(startIntent);
    }

    /**
     * Entry point for this screen; the phone number given here is the one later sent with the
     * reset request.
     */
    public static void openIt(Context context, String phone){
        Intent intent = new Intent(context, SetForgetPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public void requestSuccess(BaseBean info, int requestCode) {
        // 49 is the code SetForgetPasswordModuleImpl tags the reset request with, and other codes
        // are ignored.
        if (49 == requestCode) {
            // 操作成功
            toMain();
        }
    }

    @Override
    public void requestError(BaseBean e, int requestCode) {
    }

    @Override
    public void requestError(String e, int requestCode) {
        // The error text is appended after a fixed prefix, which reads "request failed".
        showRequestErrorPopup("请求失败 " + e);
    }

}
