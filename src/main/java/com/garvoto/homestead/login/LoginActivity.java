/*
 * Login screen where the user either types a phone number and password or asks JVerificationHelper
 * for a one-tap token. Both paths end in mPresenter.login: the first passes phone and password
 * with a null token, and the second passes null, null and the token. The presenter reports back
 * through the LoginView callbacks, each keyed by an integer event type; this screen acts on 10, 54
 * and 55 and ignores any others. Each success goes to saveLoginBean, which stamps and stores the
 * bean and then opens either RegisterPasswordActivity or the main screen. Two builders also
 * assemble JVerifyUIConfig dialogs from the screen size measured in initView.
 */
package com.garvoto.homestead.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import com.garvoto.homestead.util.JVerificationHelper;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class LoginActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {

    /**
     * These three fields are filled by LoginActivity$$ViewBinder.bind and nulled by its unbind, so
     * they are null outside that window.
     */
    @Bind(R.id.login_number)
    EditText login_number;
    @Bind(R.id.login_paswd)
    EditText login_paswd;
    @Bind(R.id.tv_right)
    TextView tv_right;

    private ToastUtil toastUtil = new ToastUtil();

    /**
     * Long and short sides of the display in pixels, whatever the orientation; the dialog config
     * builders read winWidth.
     */
    private int winHeight;
    private int winWidth;

    /**
     * Only the password path assigns this, to the trimmed number it sends; the one-tap path leaves
     * it as it was.
     */
    private String phone;


    @Override
    public void initView() {
        // The larger side always goes to winHeight. For example, a landscape reading of 1920x1080
        // still gives winHeight 1920 and winWidth 1080, the same as portrait.
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        if (outPoint.x > outPoint.y) {
            winHeight = outPoint.x;
            winWidth = outPoint.y;
        } else {
            winHeight = outPoint.y;
            winWidth = outPoint.x;
        }

        super.initView();
        // mPresenter is assigned only here, so the login branches of onClickView depend on
        // initView having already run.
        mPresenter = new LoginPresenterImpl(this);
        // Registering with MyApp lets toMain's finishAllActivity close this screen together with
        // the others.
        MyApp.getInstance().addActivity(this);
        setTitleText("");
        showRightText("忘记密码");
        tv_right.setTextColor(getResources().getColor(R.color.color_8F8F8F));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_right, R.id.login_login, R.id.login_phone_login,
            R.id.login_wx, R.id.login_qq})
    public void onClickView(View view) {

        // With a null view, getId below would throw, so the method returns first.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_login://登录
                // The checks run in order (number empty, then password empty, then password
                // length), and the first failure shows its own toast and returns before anything
                // is sent.
                if (TextUtils.isEmpty(login_number.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                    return;
                }

                if (TextUtils.isEmpty(login_paswd.getText().toString().trim())) {
                    toastUtil.Short(getResources().getText(R.string.login_paswd_tip)).show();
                    return;
                }

                if (1 > login_paswd.getText().toString().trim().length()) {
                    toastUtil.Short(getResources().getText(R.string.login_paswd_error)).show();
                    return;
                }
                // Both values are trimmed, so an input of " 123 " is sent as "123"; the token
                // argument is null on this path.
                phone = login_number.getText().toString().trim();
                String paswd = login_paswd.getText().toString().trim();
                mPresenter.login(phone, paswd, null);
                break;

            case R.id.login_phone_login://一键登录
                // The loading dialog is shown before the token request and dismissed first thing
                // in the callback, whether the request succeeded or not.
                showLoadingDialog(null);

                JVerificationHelper.getInstance(this).getPhoneToken(new JVerificationHelper.ICallBack() {

                    //获取的结果会展示在该方法中，content中会回传请求后的相应信息
                    @Override
                    public void onCallback(boolean success, final String content) {

                        dismissLoadingDialog();
                        // On success, content is the token, and it is sent as the third argument
                        // with null phone and password.
                        if (success) {
                            Log.e("LoginActivity", "获取到的token");
                            //注意： 若一键登录免除短信验证功能（无需用户输入验证码的情况），则需要将返回的loginToken提交给后台判断，验证一致性
                            mPresenter.login(null, null, content);
                        } else {
                            //获取登录token失败，可引导用户使用其他登录方式
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure, content holds the message, and it is shown as a
                                    // toast posted to the UI thread.
                                    UIUtils.showToast(content);
                                }
                            });
                        }
                    }
                });
                break;
            // The two social buttons only show a short label toast; they start no login.
            case R.id.login_wx:
                toastUtil.Short("WX").show();
                break;
            case R.id.login_qq:
                toastUtil.Short("QQ").show();
                break;
        }
    }

    /**
     * 设置竖版授权界面
     */
    private JVerifyUIConfig getDialogPortraitConfig() {

        // Converts the short side to dp, and the dialog is 60 narrower at a fixed height of 300.
        // For example, 1080 px at density 3 gives (1080 / 3 + 0.5) → 360, so the width is 300.
        int width = px2dip(this, winWidth);
        int dialogX = 0, dialogY = 0;
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder.setDialogTheme(width - 60, 300, dialogX, dialogY, false);

        uiConfigBuilder.setLogoHidden(true);
        // The vertical offsets stack the number field at 104, the slogan at 135 and the login
        // button at 161, with the privacy text offset 15.
        uiConfigBuilder.setNumFieldOffsetY(104);
        uiConfigBuilder.setNumberColor(0xff000000);
        uiConfigBuilder.setSloganOffsetY(135);
        uiConfigBuilder.setSloganTextColor(0xffD0D0D9);
        uiConfigBuilder.setLogBtnOffsetY(161);
        uiConfigBuilder.setPrivacyOffsetY(15);
        uiConfigBuilder.setCheckedImgPath("cb_chosen");
        uiConfigBuilder.setUncheckedImgPath("cb_unchosen");
        uiConfigBuilder.setNumberColor(0xff222328);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setPrivacyState(false);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnHeight(44);
        uiConfigBuilder.setLogBtnWidth(250);
        uiConfigBuilder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        // The agreement sentence is assembled from the opening and closing pieces, with the two
        // middle pieces left empty.
        uiConfigBuilder.setPrivacyText("同意《", "", "", "》并授权安居公社获取本机号码");
        uiConfigBuilder.setPrivacyCheckboxHidden(false);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(10);

        // Header row made of the logo and a bold title, horizontally centered at the top with a 50
        // dp top margin.
        LinearLayout linearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp2Pix(getContext(), 50), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.setLayoutDirection(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(params);
        ImageView imgLogo = new ImageView(getContext());
        imgLogo.setImageResource(R.drawable.logo_login_land);
        TextView titleView = new TextView(getContext());
        titleView.setText("极光认证");
        titleView.setTextSize(19);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        logoParam.setMargins(0, 0, dp2Pix(getContext(), 6), 0);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        logoParam.setMargins(0, 0, dp2Pix(getContext(), 4), 0);
        linearLayout.addView(imgLogo, logoParam);
        linearLayout.addView(titleView, textParam);
        uiConfigBuilder.addCustomView(linearLayout, false, null);

        // Close icon anchored to the top-right corner with 10 dp margins, added with the flag set
        // to true, unlike the header.
        ImageView closeView = new ImageView(getContext());

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, dp2Pix(getContext(), 10), dp2Pix(getContext(), 10), 0);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeView.setLayoutParams(params2);
        closeView.setImageResource(R.drawable.close);
        uiConfigBuilder.addCustomView(closeView, true, null);
        return uiConfigBuilder.build();
    }

    /**
     * Landscape variant: a fixed width of 480 and a height 100 below the short side in dp. For
     * example, 360 dp gives 260. It also sets a number size of 22 and places the header at the
     * top-left with 20 and 15 dp margins instead of centering it.
     */
    private JVerifyUIConfig getDialogLandscapeConfig() {

        int width = px2dip(this, winWidth);
        int dialogX = 0, dialogY = 0;
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder.setDialogTheme(480, width - 100, dialogX, dialogY, false);

        uiConfigBuilder.setLogoHidden(true);
        uiConfigBuilder.setNumFieldOffsetY(104);
        uiConfigBuilder.setNumberColor(0xff000000);
        uiConfigBuilder.setNumberSize(22);
        uiConfigBuilder.setSloganOffsetY(135);
        uiConfigBuilder.setSloganTextColor(0xffD0D0D9);
        uiConfigBuilder.setLogBtnOffsetY(161);
        uiConfigBuilder.setPrivacyOffsetY(15);
        uiConfigBuilder.setCheckedImgPath("cb_chosen");
        uiConfigBuilder.setUncheckedImgPath("cb_unchosen");
        uiConfigBuilder.setNumberColor(0xff222328);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setPrivacyState(false);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnHeight(44);
        uiConfigBuilder.setLogBtnWidth(250);
        uiConfigBuilder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        uiConfigBuilder.setPrivacyText("同意《", "", "", "》并授权安居公社获取本机号码");
        uiConfigBuilder.setPrivacyCheckboxHidden(false);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(10);

        LinearLayout linearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp2Pix(getContext(), 20), dp2Pix(getContext(), 15), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.setLayoutDirection(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(params);
        ImageView imgLogo = new ImageView(getContext());
        imgLogo.setImageResource(R.drawable.logo_login_land);
        TextView titleView = new TextView(getContext());
        titleView.setText("极光认证");
        titleView.setTextSize(19);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        logoParam.setMargins(0, 0, dp2Pix(getContext(), 6), 0);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        logoParam.setMargins(0, 0, dp2Pix(getContext(), 4), 0);
        linearLayout.addView(imgLogo, logoParam);
        linearLayout.addView(titleView, textParam);
        uiConfigBuilder.addCustomView(linearLayout, false, null);

        ImageView closeView = new ImageView(getContext());

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, dp2Pix(getContext(), 10), dp2Pix(getContext(), 10), 0);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeView.setLayoutParams(params2);
        closeView.setImageResource(R.drawable.close);
        uiConfigBuilder.addCustomView(closeView, true, null);
        return uiConfigBuilder.build();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 50 dp at density 2.75
     * gives 137.5 + 0.5 → 138. If reading the density throws, the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inverse of dp2Pix with the same rounding, but with no fallback. For example, 1080 px at
     * density 2.75 gives 392.7 + 0.5 → 393.
     */
    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Opens the main screen first, then finishes every activity registered with MyApp, including
     * this one from initView.
     */
    private void toMain() {
        MainActivity.openIt(this,0);
        MyApp.getInstance().finishAllActivity();
    }

    private void toFailedActivigy(int code, String message) {
    }

    @Override
    public void requestErrorString(String message, int eType) {
        // Only event 10 shows its message, prefixed with a fixed label; other types pass silently.
        switch (eType) {
            case 10:
                UIUtils.showToast("登陆失败 " + message);
                break;
        }
    }

    @Override
    public void requestError(BaseBean bean, int eType) {
        // Event 10 always toasts the bean's message, while 54 and 55 stay silent when the code is
        // 4008 and toast for any other code.
        switch (eType) {
            case 10:
                toastUtil.Short(bean.getMessage()).show();
                break;

            case 54:
            case 55:
                if (bean.getCode() != 4008) {
                    toastUtil.Short(bean.getMessage()).show();
                }
                break;
        }
    }

    @Override
    public void requestSuccess(JsonObject result, int eType) {
        switch (eType) {
            case 10:
                // Only the "data" member of the response is parsed into the LoginBean.
                LoginBean loginBean = new Gson().fromJson(result.getAsJsonObject("data"), LoginBean.class);
                saveLoginBean(loginBean);
                break;
        }
    }

    @Override
    public void requestSuccess(BaseBean bean, int eType) {
        switch (eType) {

            // Events 54 and 55 carry the LoginBean in the BaseBean's data rather than in a raw
            // JsonObject.
            case 54:
            case 55:
                LoginBean loginBean = bean.getData(LoginBean.class);
                saveLoginBean(loginBean);
                break;
        }
    }

    /**
     * Stamps the bean with the current time in milliseconds and sets hasProperty before saving, so
     * the stored copy always carries both values.
     */
    private void saveLoginBean(LoginBean bean) {
        bean.setRequest_time(System.currentTimeMillis());
        // Both the estate id and last_community must be 0 to take the register branch. For
        // example, estate id 0 with last_community 7 takes the else branch with hasProperty 2.
        if (bean.getEstate().getId() == 0 && bean.getLast_community() == 0) {
            bean.setHasProperty(1);
            AppUtils.saveLoginBean(bean);
            RegisterPasswordActivity.openIt(this,null,true);

        } else {
            bean.setHasProperty(2);
            AppUtils.saveLoginBean(bean);
            // TuyaWrapper.onLogin runs only on this branch, after the bean is saved and before
            // moving to the main screen.
            TuyaWrapper.onLogin();//智能登录
            toMain();
        }
    }
}
