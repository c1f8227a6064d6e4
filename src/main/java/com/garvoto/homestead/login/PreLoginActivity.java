/*
 * Runs one-tap login with the device's own phone number. initView registers the activity and calls
 * showJVerification, which gives the JVerification helper a UI listener describing the
 * authorization page and asks it for a phone token. A token in the callback goes to the
 * presenter's login, whose result comes back through requestSuccess or requestError under request
 * code 10. A successful login stores the LoginBean and opens password registration or the main
 * screen depending on its estate and community. Failures lead to OtherPhoneNumberLoginActivity, a
 * toast or phone binding; mJVCallback is shared state that onDestroy and requestError clear.
 */
package com.garvoto.homestead.login;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.login.bindingphone.BindingPhoneActivity;
import com.garvoto.homestead.login.presenter.LoginPresenterImpl;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;
import com.garvoto.homestead.login.view.LoginView;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.util.JVerificationHelper;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class PreLoginActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {


    /**
     * Shows progress text and also serves as the handler for posted Runnables, so it must be bound
     * before showJVerification runs.
     */
    TextView tv_notice;
    /**
     * Created on the first showJVerification and reused by later calls; onDestroy and requestError
     * set it to null and close the helper, so the next call builds a new one.
     */
    private JVerificationHelper.ICallBack mJVCallback;
    /**
     * Gives the helper the authorization page layout for each orientation. Vertical offsets are in
     * dp, which is why the custom view's pixel margin below is converted with dp2px.
     */
    private JVerificationHelper.IUIListener iuiListener = new JVerificationHelper.IUIListener() {
        @Override
        public JVerifyUIConfig getDialogPortraitConfig() {
            Display defaultDisplay = MyApp.getInstance().currentActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);

            JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
            builder.setLogoHidden(true);

            builder.setAuthBGImgPath("sold_white");

            builder.setNumFieldOffsetY(100)
                    .setNumberColor(0xFF333333)
                    .setNumberSize(24)
            ;
            // The slogan offset comes from the measured height of a sample masked number at size
            // 24, so the slogan clears the number field. If px2dp turns 60 px into 20 dp and the
            // rounded half, 30 px, into 10 dp, then y2 = 100 + 20 + 10 + 20 = 150.
            int px = AppUtils.getTextHeight(24, Typeface.DEFAULT, "138****0000");
            int h1 = Math.round(SmartUtil.px2dp(px));
            int h2 = Math.round(SmartUtil.px2dp(Math.round(px * 0.5f)));
            int y2 = 100 + h1 + h2 + 20; // slogan sits below the number field
            builder.setSloganTextColor(0xFFB9B8B8);
            builder.setSloganTextSize(15);
            builder.setSloganOffsetY(y2);

            builder.setLogBtnText("本机号码一键登录");

            builder.setLogBtnHeight(45);
            builder.setLogBtnWidth(200);
            // The button sits 40 dp below the slogan, 190 dp in the example above; xd is reused
            // for the custom view's position.
            int xd = y2 + 40;
            builder.setLogBtnOffsetY(xd);
            builder.setLogBtnImgPath("preposition_login");

            builder.setPrivacyOffsetY(15);

            builder.setCheckedImgPath("cb_chosen");
            builder.setUncheckedImgPath("cb_unchosen");
            builder.setNumberColor(0xFF222328);

            builder.setPrivacyState(false);
            builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
            builder.setPrivacyText("同意《", "", "", "》并授权示例家园获取本机号码");
            builder.setPrivacyCheckboxHidden(false);
            builder.setPrivacyTextCenterGravity(true);

            builder.setPrivacyTextSize(10);

            builder.setNavColor(Color.WHITE);
            builder.setNavReturnImgPath("fanhui");


            View view = LayoutInflater
                    .from(PreLoginActivity.this).inflate(R.layout.jv_view, null, false);

            // custom view placed below the login button
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // RelativeLayout margins are in pixels, so the dp sum is converted: button offset xd
            // plus its 45 dp height plus a 15 dp gap, giving dp2px(250) when xd is 190.
            layoutParams.setMargins(0, SmartUtil.dp2px(xd + 45 + 15), 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            view.setLayoutParams(layoutParams);
            builder.addCustomView(view, false, null);


            // The other-phone link in the custom view leaves for manual entry with no number
            // prefilled.
            View.OnClickListener otherPhoneClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    otherNumberLogin(null);
                }
            };

            ((TextView) view.findViewById(R.id.pre_login_other_phone)).setOnClickListener(otherPhoneClickListener);

            ((ImageView) view.findViewById(R.id.pre_login_wx)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ((ImageView) view.findViewById(R.id.pre_login_qq)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return builder.build();
        }

        @Override
        public JVerifyUIConfig getDialogLandscapeConfig() {

            Display defaultDisplay = MyApp.getInstance().currentActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);

            int width;
            int height;

            if (point.x > point.y) {
                width = point.x;
                height = point.y;
            } else {
                height = point.x;
                width = point.y;
            }

            int widthConfig = Math.round(SmartUtil.px2dp(height));
            int heightConfig = Math.round(SmartUtil.px2dp(width));


            JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
            builder.setLogoHidden(true);


            builder.setNumFieldOffsetY(104)
                    .setNumberColor(0xFF000000);
            builder.setSloganOffsetY(135);
            builder.setSloganTextColor(0xFFD0D0D9);
            builder.setLogBtnOffsetY(161);
            builder.setPrivacyOffsetY(15);

            builder.setCheckedImgPath("cb_chosen");
            builder.setUncheckedImgPath("cb_unchosen");
            builder.setNumberColor(0xFF222328);

            builder.setLogBtnImgPath("selector_btn_normal");

            builder.setPrivacyState(false);

            builder.setLogBtnText("一键登录");
            builder.setLogBtnHeight(44);
            builder.setLogBtnWidth(250);
            builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
            builder.setPrivacyText("同意《", "", "", "》并授权示例家园获取本机号码");
            builder.setPrivacyCheckboxHidden(false);
            builder.setPrivacyTextCenterGravity(true);

            builder.setPrivacyTextSize(10);

            builder.setSloganHidden(true);
            return builder.build();
        }
    };
    /**
     * Passed to BindingPhoneActivity for QQ and WeChat binding; it starts empty.
     */
    private String oauth_key = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_pre_login;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter is created and the activity registered with MyApp before
        // showJVerification, because the token callback calls mPresenter.login.
        mPresenter = new LoginPresenterImpl(this);
        MyApp.getInstance().addActivity(this);
        setTitleText("登录");

        showJVerification();
    }

    void showJVerification() {
        JVerificationHelper jVerificationHelper = JVerificationHelper.getInstance(PreLoginActivity.this);
        jVerificationHelper.setUiListener(iuiListener);

        // Posting through tv_notice shows the loading dialog on a later pass of the UI message
        // queue rather than inside initView.
        tv_notice.post(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(null);
            }
        });
        tv_notice.setText("正在获取本机手机号...");
        // With auto close off, this class closes the helper itself in onDestroy and requestError.
        jVerificationHelper.setAutoClose(false);
        if (mJVCallback == null) {


            mJVCallback = new JVerificationHelper.ICallBack() {
                @Override
                public void onCallback(boolean success, String msg) {
                    // The callback can arrive after the activity is destroyed, and in that case it
                    // returns without touching views.
                    if (isActivityDestroy)
                        return;
                    dismissLoadingDialog();
                    if (success) {
                        tv_notice.setText("");


                        // On success msg carries the token, passed as the third argument with null
                        // for the first two; the reply returns as request code 10.
                        mPresenter.login(null, null, msg);
                    } else {
                        // One fixed message from the helper only finishes this activity through
                        // MyApp. Any other failure shows a toast and switches to other-number
                        // login, posted to the UI thread through tv_notice.
                        if (msg.equals("授权已结束")) {
                            MyApp.getInstance().finishActivity(PreLoginActivity.this);

                        } else {
                            tv_notice.post(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.showToast("获取本机号码失败");
                                    dismissLoadingDialog();
                                    otherNumberLogin(null);
                                }
                            });
                        }
                    }
                }
            };

        }

        // Runs on every showJVerification, including retries from login_phone_login, and each run
        // reuses the same mJVCallback while it exists.
        jVerificationHelper.getPhoneToken(mJVCallback);

    }

    @Override
    public void onDestroy() {
        mJVCallback = null;
        // The helper is closed before super.onDestroy so its page does not outlive this activity.
        JVerificationHelper.getInstance(PreLoginActivity.this).close();
        super.onDestroy();
    }

    private void toMain() {
        // MainActivity is started before finishAllActivity, so a new screen is already launched
        // when the tracked activities are finished.
        MainActivity.openIt(this, 0);
        Log.i("prelogin", "prelogintoMain");
        MyApp.getInstance().finishAllActivity();
    }

    private void saveLoginBean(LoginBean bean) {

        // The request time is stamped before either save so the stored bean carries it. Only the
        // second branch calls TuyaWrapper.onLogin and goes to the main screen.
        bean.setRequest_time(System.currentTimeMillis());
        Log.i("prelogin", "saveLoginBean");
        if (bean.getEstate().getId() == 0 && bean.getLast_community() == 0) {//手机号未绑定房屋
            bean.setHasProperty(1);
            AppUtils.saveLoginBean(bean);
            RegisterPasswordActivity.openIt(this, null, true);


        } else {//手机号已绑定房屋

            bean.setHasProperty(2);
            AppUtils.saveLoginBean(bean);
            TuyaWrapper.onLogin();
            toMain();
        }
    }

    private void otherNumberLogin(String phone_number) {
        // finish() does not end this method; the finishing activity still serves as the context
        // for openIt.
        finish();
        OtherPhoneNumberLoginActivity.openIt(this, phone_number);
    }

    @Override
    public void requestError(BaseBean error, int requestCode) {

        // Any request error drops the callback and closes the helper, so the page does not stay
        // open after a failed login.
        mJVCallback = null;
        JVerificationHelper.getInstance(PreLoginActivity.this).close();

        switch (requestCode) {
            case 10: { // phone login
                new ToastUtil().Long(error.getMessage());
            }
            break;
            case 54: { // QQ login
                // Only the matching error code leads to phone binding; other errors under codes 54
                // and 55 show nothing.
                if (4008 == error.getCode()) {
                    BindingPhoneActivity.openIt(getContext(), "qq", oauth_key);
                    finish();
                }
            }
            break;
            case 55: { // WeChat login
                if (4009 == error.getCode()) {
                    BindingPhoneActivity.openIt(getContext(), "wechat", oauth_key);
                    finish();
                }
            }
            break;
        }
    }

    @Override
    public void requestSuccess(BaseBean obj, int requestCode) {


        switch (requestCode) {
            case 10: { // phone login
                // The response data is parsed as a LoginBean, and saveLoginBean picks the next
                // screen; other request codes are ignored.
                LoginBean loginBean1 = obj.getData(LoginBean.class);
                Log.i("prelogin", loginBean1.toString());

                saveLoginBean(loginBean1);


            }


            break;
        }
    }


    @Override
    public void requestErrorString(String error, int requestCode) {
    }

    /**
     * Target of both bound buttons: login_phone_login restarts the one-tap flow, and other_login
     * goes to manual number entry.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_login:
                showJVerification();
                break;
            case R.id.other_login:
                otherNumberLogin(null);
                break;
            default:
                break;
        }
    }


    @Override
    public void requestSuccess(JsonObject obj, int requestCode) {
    }

}
