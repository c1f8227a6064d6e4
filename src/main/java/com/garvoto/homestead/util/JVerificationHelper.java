/*
 * Obtains a one-tap phone login token through the JVerification SDK by chaining asynchronous
 * steps: SDK initialization when not yet done, a pre-login, then the authorization page. Each
 * listener starts the next step only on its success code. Failures and the final token all go
 * through trigCallback, which records the outcome in lastSuccess and lastContent before passing it
 * to the caller's ICallBack. Before the authorization page opens, portrait and landscape dialog
 * configs are installed. They come from an optional one-shot IUIListener, or are built here from
 * the screen size with a logo row and a close button.
 */
package com.garvoto.homestead.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;

/**
 * Process-wide singleton; the Context from the first getInstance call is kept for every later
 * caller.
 */
public class JVerificationHelper {
    public static final int OPERATION_TIMEOUT = 5000;
    private static JVerificationHelper sInstance;
    private Context context;
    /**
     * True only between starting SDK initialization and its result, so requests overlapping
     * preLogin or loginAuth are not refused.
     */
    private boolean initing = false;
    /**
     * Outcome of the latest trigCallback; lastContent holds the token on success, otherwise a
     * message.
     */
    private boolean lastSuccess = false;
    private String lastContent = "";
    /**
     * Read by loginAuth for one request only, since loginAuth resets it to false right after
     * starting the page.
     */
    private boolean autoClose = false;
    /**
     * Shorter and longer screen side in pixels, rewritten by both dialog config builders whatever
     * the orientation.
     */
    private int winWidth;
    private int winHeight;

    /**
     * Consumed and cleared by setUIConfig, so custom configs apply to a single login.
     */
    private IUIListener uiListener;

    private JVerificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Once the instance exists, the context argument is ignored.
     */
    public static JVerificationHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new JVerificationHelper(context);
        }
        return sInstance;
    }

    public interface ICallBack {
        public void onCallback(boolean isSuccess, String content);
    }

    public interface IUIListener {
        public JVerifyUIConfig getDialogPortraitConfig();

        public JVerifyUIConfig getDialogLandscapeConfig();
    }

    public void setUiListener(IUIListener uiListener) {
        this.uiListener = uiListener;
    }

    public boolean isLastSuccess() {
        return lastSuccess;
    }

    public String getLastContent() {
        return lastContent;
    }

    public Context getContext() {
        return context;
    }

    public boolean isIniting() {
        return initing;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Step 1 makes the flow pre-login first, then open the authorization page. The callback may
     * run at once (refused, init failure or data check failure) or later from an SDK listener.
     */
    public void getPhoneToken(final ICallBack callBack) {
        init(1, callBack);
    }

    /**
     * after picks the step working runs once the SDK is ready. Only 8000 from init is treated as
     * success; any other code reports failure with the SDK message appended.
     */
    private void init(final int after, final ICallBack callBack) {
        if( initing ) {
            trigCallback(false, "请等待上一次操作完成！", callBack);
            return;
        }
        if (JVerificationInterface.isInitSuccess()) {
            working(after, callBack);
        } else {
            // Set before the asynchronous init so a second call made before onResult is rejected
            // by the check above.
            initing = true;
            JVerificationInterface.init(context.getApplicationContext(), new RequestCallback<String>() {
                @Override
                public void onResult(int code, String msg) {
                    // Cleared before continuing or failing, so a callback that starts a new
                    // request is not refused.
                    initing = false;
                    if(code == 8000) {
                        working(after, callBack);
                    } else {
                        trigCallback(false, "初始化失败:"+msg, callBack);
                    }
                }
            });
        }
    }

    /**
     * Dispatches 1 to preLogin and 2 to loginAuth; any other step does nothing and fires no
     * callback.
     */
    private void working(int step, ICallBack callBack) {
        // 检查使用条件
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            // When this check fails the user is asked to enable mobile data, and the flow stops.
            trigCallback(false, "请打开数据流量进行尝试", callBack);
            return;
        }

        // 工作
        switch (step) {
            case 1: preLogin(callBack); break;
            case 2: loginAuth(callBack); break;
        }
    }

    /**
     * Stores the result even when callBack is null, so isLastSuccess and getLastContent still
     * reflect it.
     */
    private void trigCallback(boolean verifySuccess, String token, ICallBack callBack) {
        this.lastSuccess = verifySuccess;
        this.lastContent = token;
        if(callBack!=null) {
            callBack.onCallback(verifySuccess, token);
        }
    }

    private void preLogin(final ICallBack callBack) {
        JVerificationInterface.preLogin(context, OPERATION_TIMEOUT, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                // Only 7000 advances, and going through working repeats the enable check before
                // loginAuth.
                if (code == 7000) {
                    working(2, callBack);
                } else {
                    trigCallback(false, "预取号失败:" + message, callBack);
                }
            }
        });
    }

    public void close() {
        JVerificationInterface.dismissLoginAuthActivity();
    }

    private void loginAuth(final ICallBack callBack) {
        // The UI config must be installed before loginAuth opens the page.
        setUIConfig();
        JVerificationInterface.loginAuth(context, autoClose, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // 6000 delivers content as the token and 6001 reports failure. Any other code
                // calls nothing here, though the page-event listener below may still report.
                if (code == 6000) {
                    trigCallback(true, content, callBack);
                } else if (code == 6001) {
                    trigCallback(false, "loginToken获取失败：" + content, callBack);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Both listeners can fire for one request, so lastSuccess and lastContent keep
                // whichever reported last.
                if (cmd == 1) {
                    trigCallback(false, "授权已结束", callBack);
                }
            }
        });
        // Runs as soon as loginAuth returns, before any result arrives, so autoClose covers only
        // this request.
        autoClose = false;
    }

    private void setUIConfig() {

        new JVerifyUIConfig.Builder()
                .setDialogTheme(400, 400, 0, 0, false)
                .setAppPrivacyOne("安居公社用户服务及隐私保护协议", "http://app.example/")
                .build();

        // 未提供自定义配置时使用默认配置
        JVerifyUIConfig portraitConfig = uiListener==null?null:uiListener.getDialogPortraitConfig();
        JVerifyUIConfig landscapeConfig = uiListener==null?null:uiListener.getDialogLandscapeConfig();

        JVerificationInterface.setCustomUIWithConfig(
                portraitConfig==null?getDialogPortraitConfig():portraitConfig,
                landscapeConfig==null?getDialogLandscapeConfig():landscapeConfig);

        // Makes custom configs one-shot; setUiListener must be called again before each login that
        // needs them.
        uiListener = null;
    }

    /**
     * Uses the current activity's display. The shorter side becomes winWidth, and the dialog width
     * is that side in dp minus 60 at a fixed height of 300. For example, 1080x2340 px at density
     * 3.0 gives winWidth 1080 and width 360, so the width argument is 300.
     */
    private JVerifyUIConfig getDialogPortraitConfig() {
        Display display = MyApp.getInstance().currentActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // Swapping keeps winWidth as the shorter side even while the activity is in landscape.
        if(outSize.x > outSize.y) {
            winHeight = outSize.x;
            winWidth = outSize.y;
        } else {
            winHeight = outSize.y;
            winWidth = outSize.x;
        }

        int width = px2dip(context, winWidth);
        JVerifyUIConfig.Builder dlgBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(width-20*3, 300, 0, 0, false);
            // Number field, slogan and login button are placed by fixed vertical offsets in that
            // order (104, 135, 161), with the privacy checkbox shown and unchecked.
            dlgBuilder.setLogoHidden(true).setNumFieldOffsetY(104).setNumberColor(Color.BLACK)
                    .setSloganOffsetY(135).setSloganTextColor(0xFFD0D0D9).setLogBtnOffsetY(161)
                    .setPrivacyOffsetY(15)
                    .setCheckedImgPath("cb_chosen").setUncheckedImgPath("cb_unchosen")
                    .setNumberColor(0xFF222328)
                    .setLogBtnImgPath("selector_btn_normal")
                    .setPrivacyState(false)
                    .setLogBtnText("一键认证")
                    .setLogBtnHeight(44)
                    .setLogBtnWidth(250)
                    .setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF)
                    .setPrivacyText("同意《",  "", "",  "》并授权安居公社获取本机号码")
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyTextSize(10);

        // 增加logo栏
        LinearLayout logoLayout = new LinearLayout(getContext());
        logoLayout.setGravity(Gravity.CENTER_VERTICAL);  // 垂直居中
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top margin converted from 20 dp; the row sits top-centered through the rules below.
        logoParams.setMargins(0, dp2Pix(getContext(), 20), 0, 0);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);  // 布局到顶部
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);  // 水平居中
        logoParams.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        logoLayout.setLayoutParams(logoParams);
        // logo
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.drawable.logo);
        // 标题
        TextView title = new TextView(getContext());
        title.setText("安居公社");
        title.setTextSize(19f);
            title.setTextColor(0xFF000000);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 放进去
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(120, 120);
        iconParams.setMargins(0,0, dp2Pix(getContext(), 6), 0); // title的图标放在左边，所以只有右边需要有margins
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.setMargins(0,0, dp2Pix(getContext(), 4), 0);
        logoLayout.addView(logo, iconParams);
        logoLayout.addView(title, titleParams);
            dlgBuilder.addCustomView(logoLayout, false, null);

        // 关闭按钮
        ImageView close = new ImageView(getContext());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT), RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top and right margins of 10 dp keep the close button inside the dialog's top-right
        // corner.
        closeParams.setMargins(0, dp2Pix(getContext(), 10), dp2Pix(getContext(),10), 0);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        close.setLayoutParams(closeParams);
            close.setImageResource(R.drawable.close);
        dlgBuilder.addCustomView(close, true, null);
        return dlgBuilder.build();
    }

    /**
     * Uses resource display metrics instead of the activity display. The shorter side in dp minus
     * 100 becomes the dialog height, with a fixed width of 480. For example, a 1080 px short side
     * at density 3.0 gives 360, so the height argument is 260.
     */
    private JVerifyUIConfig getDialogLandscapeConfig() {
        Point outSize = new Point();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        outSize.set(metrics.widthPixels, metrics.heightPixels);
        if(outSize.x > outSize.y) {
            winHeight = outSize.x;
            winWidth = outSize.y;
        } else {
            winHeight = outSize.y;
            winWidth = outSize.x;
        }

        int height = px2dip(context, winWidth);
        JVerifyUIConfig.Builder dlgBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(480, height-100, 0, 0, false);

            dlgBuilder.setLogoHidden(true).setNumFieldOffsetY(104).setNumberColor(Color.BLACK)
                    .setNumberSize(22)
                    .setSloganOffsetY(135)
                    .setSloganTextColor(0xFFD0D0D9)
                    .setLogBtnOffsetY(161)
                    .setPrivacyOffsetY(15)
                    .setCheckedImgPath("cb_chosen")
                    .setUncheckedImgPath("cb_unchosen")
                    .setNumberColor(0xFF222328)
                    .setLogBtnImgPath("selector_btn_normal")
                    .setPrivacyState(false)
                    .setLogBtnText("一键认证")
                    .setLogBtnHeight(44)
                    .setLogBtnWidth(250)
                    .setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF)
                    .setPrivacyText("同意《", "", "", "》并授权安居公社获取本机号码")
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyTextCenterGravity(true
                    )
                    .setPrivacyTextSize(10);

        // 增加logo栏
        LinearLayout logoLayout = new LinearLayout(getContext());
        logoLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left margin of 20 dp with no horizontal-centering rule pins this row to the top-left,
        // unlike the centered portrait row.
        logoParams.setMargins(dp2Pix(getContext(), 20), dp2Pix(getContext(), 15), 0, 0);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);  // 布局到顶部
        logoParams.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        logoLayout.setLayoutParams(logoParams);
        // logo
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.drawable.logo);
        // 标题
        TextView title = new TextView(getContext());
        title.setText("安居公社");
        title.setTextSize(19f);
            title.setTextColor(0xFF000000);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 放进去
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(120, 120);
        iconParams.setMargins(0,0, dp2Pix(getContext(), 6), 0); // title的图标放在左边，所以只有右边需要有margins
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.setMargins(0,0, dp2Pix(getContext(), 4), 0);
        logoLayout.addView(logo, iconParams);
        logoLayout.addView(title, titleParams);
            dlgBuilder.addCustomView(logoLayout, false, null);

        // 关闭按钮
        ImageView close = new ImageView(getContext());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.setMargins(0, dp2Pix(getContext(), 10), dp2Pix(getContext(),10), 0);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        close.setLayoutParams(closeParams);
            close.setImageResource(R.drawable.close);
        dlgBuilder.addCustomView(close, true, null);
        return dlgBuilder.build();
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest integer; 1080 px at
     * density 3.0 gives 360.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * If resources cannot be read, returns the dp value unscaled. Otherwise rounds as px2dip does:
     * 20 dp at density 2.75 gives 55.0 + 0.5, truncated to 55.
     */
    private int dp2Pix(Context context, float dpVal) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpVal;
        }
        return (int) (dpVal * scale + 0.5f);
    }
}
