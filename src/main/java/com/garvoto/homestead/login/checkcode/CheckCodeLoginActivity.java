/*
 * SMS-login variant of the code screen: submit sends the phone number and typed code to the
 * presenter's login call. On success with code 58 the returned LoginBean is stamped with the
 * current time, marked by whether it has property data, and saved. Without an estate or last
 * community it goes on to RegisterPasswordActivity; otherwise it calls TuyaWrapper.onLogin, opens
 * the main screen and closes every registered activity.
 */
package com.garvoto.homestead.login.checkcode;

import android.content.Context;

import com.example.hxy_baseproject.base.BaseBean;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;
import com.garvoto.homestead.main.MainActivity;
import com.tuya.smart.wrapper.api.TuyaWrapper;

/**
 * 短信登录界面
 */
public class CheckCodeLoginActivity extends CheckCodeActivity {

    @Override
    public String getSubmitText(){
        return "登录";
    }

    @Override
    public void initView() {
        super.initView();

        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onSubmit() {
        mPresenter.checkCodeLogin(getPhone(), getCheckCodeInput());
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        // 58: 短信登录成功
        if (requestCode == 58) {
            // Other codes, such as 56 for a sent code, fall through to the base so the countdown
            // still starts.
            saveLoginBean(bean.getData(LoginBean.class));
        } else {
            super.requestSuccess(bean, requestCode);
        }
    }

    private void saveLoginBean(LoginBean loginBean){
        loginBean.setRequest_time(System.currentTimeMillis());
        // hasProperty becomes 1 only when both estate id and last community are 0; any other value
        // gives 2.
        if (loginBean.getEstate().getId() == 0 && loginBean.getLast_community() == 0) {
            //当前没有楼盘信息
            loginBean.setHasProperty(1);
            AppUtils.saveLoginBean(loginBean);

            RegisterPasswordActivity.openIt(this, null, true);
        } else {
            loginBean.setHasProperty(2);
            AppUtils.saveLoginBean(loginBean);
            TuyaWrapper.onLogin();
            toMain();
        }
    }

    private void toMain(){

        MainActivity.openIt(this,0);
        // Main is started before the registered activities are finished, so the app still has a
        // screen showing.
        MyApp.getInstance().finishAllActivity();
    }

    public static void openIt(Context context, String phone) {
        // Starts this screen with a 60-second countdown and isRegister false.
        openIt(context, phone, 60, false, CheckCodeLoginActivity.class);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_code_login;
    }
}
