/*
 * Screen for binding a phone number, opened with optional OAuth type and key extras. openIt adds
 * each extra only when it is non-empty, so a receiver reading a missing extra gets null. Every
 * LoginView callback here is empty, so request results change nothing on this screen.
 */
package com.garvoto.homestead.login.bindingphone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.hxy_baseproject.base.BaseBean;
import com.google.gson.JsonObject;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.presenter.LoginPresenterImpl;
import com.garvoto.homestead.login.view.LoginView;

/**
 * 绑定手机界面
 */
public class BindingPhoneActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {

    /**
     * 打开绑定手机界面
     *
     * @param context 上下文
     * @param oauth_type 类型
     * @param oauth_key 具体类型
     */
    public static void openIt(Context context, String oauth_type, String oauth_key) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        // TextUtils.isEmpty is true for both null and "", so neither value is ever stored as an
        // empty extra.
        if (!TextUtils.isEmpty(oauth_type)) {
            intent.putExtra("oauth_type", oauth_type);
        }

        if (!TextUtils.isEmpty(oauth_key)) {
            intent.putExtra("oauth_key", oauth_key);
        }

        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_binding_phone;
    }


    /**
     * Both success callbacks and both error callbacks have empty bodies, so presenter results are
     * ignored.
     */
    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {

    }

    @Override
    public void requestSuccess(JsonObject data, int requestCode) {

    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void requestErrorString(String errorMessage, int requestCode) {

    }


}
