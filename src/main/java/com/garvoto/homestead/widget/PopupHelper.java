/*
 * Static helpers that build YesNoPopupWindow dialogs for the overlay permission, an unbound
 * property, runtime permissions, plain notices and the privacy agreement. Each helper sets title,
 * content and button labels through the window's chained setters and attaches an IOnButtons
 * callback; permissionWindow returns its window unshown, and the others show it. The permission
 * helpers check AppUtils.checkPermissions first and skip the dialog when the permissions are
 * already held. Agreeing to the privacy agreement is saved through AppUtils, and refusing it
 * clears the activity stack.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.hxy_baseproject.utils.ActivityStack;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.PackageUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.util.TxtUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.Arrays;

/**
 * description: 弹窗事件请求管理类
 */
public class PopupHelper {

    /**
     * Asks the user to enable the overlay permission. OK and No both record the current time with
     * AppUtils.saveRequestOverlayTime, only OK opens the overlay settings with reqCode, and cancel
     * does nothing.
     */
    public static void requestOverlay(final Activity activity, final int reqCode) {
        final YesNoPopupWindow window = new YesNoPopupWindow(activity);
        BasePopupWindow.IOnButtons onButtons = new BasePopupWindow.IOnButtons() {
            @Override
            public void onOK() {
                AppUtils.saveRequestOverlayTime(System.currentTimeMillis());
                AppUtils.settingOverlayPermission(activity, reqCode);
            }

            @Override
            public void onNo() {
                AppUtils.saveRequestOverlayTime(System.currentTimeMillis());
            }

            @Override
            public void onCancel() {

            }
        };

        String appName = activity.getString(R.string.app_name_main);
        StringBuilder builder = new StringBuilder();
        builder.append("    ·请您开启悬浮窗权限，这样方便您随时处理访客从门禁设备发起的视频通话。");
        builder.append("\n    ·如果您愿意授权，请您在点击“前往设置”后，在新的页面中找到").append(appName).append("，点选后面的开关使其保持开启状态。");

        // start is the index of the quoted “前往设置” label, so the span from start to start+6 covers
        // its four characters and both quotation marks, the same text as the OK button.
        int start = builder.indexOf("“前往设置”");

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(builder);
        {
            // Tapping the highlighted label dismisses the window and calls onButtons.onOK, so it
            // acts like the OK button: the time is saved and the settings page opens.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    window.dismiss();
                    onButtons.onOK();
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.RED);
                    ds.setUnderlineText(true);
                }
            }, start, start+6, 0);
        }

        {
            // indexOf finds the first occurrence of the app name, and only that occurrence is
            // coloured red.
            int id_start = builder.indexOf(appName);
            spannable.setSpan(new CharacterStyle() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.RED);
                }
            }, id_start, (id_start+appName.length()), 0);
        }

        TextView contentView = (TextView) window.getContentView();
        contentView.setGravity(Gravity.LEFT);
        // LinkMovementMethod lets the ClickableSpan receive taps inside the TextView; without it
        // the red label would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannable, TextView.BufferType.SPANNABLE);
        window.setTitleText(appName).setOkText("前往设置").setNoText("以后再说")
                .setButtonShow(3)
                .setOnButtons(onButtons)
                .show();
    }

    /**
     * 显示弹窗提示没有绑定房产
     */
    public static void noticeNoEstate(final Activity activity) {
        // Only OK does anything, opening MyHouseActivity; the No and cancel handlers are empty.
        new YesNoPopupWindow(activity)
                .setTitleText("提示")
                .setContentText("您还没有绑定房产哦！请先绑定房产吧！")
                .setOkText("前往绑定")
                .setNoText("以后再说")
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        MyHouseActivity.openIt(activity);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNo() {

                    }
                }).show();
    }

    /**
     * Builds the permission prompt without showing it, so the caller can adjust it before showing;
     * noticePermission is the variant that shows it at once.
     */
    public static YesNoPopupWindow permissionWindow(final Activity activity, CharSequence permissionTxt, BasePopupWindow.IOnButtons onButtons) {
        YesNoPopupWindow window = new YesNoPopupWindow(activity);
        window.setContentText(permissionTxt).setTitleText("提示").setOkText("同意").setOnButtons(onButtons).setNoText("拒绝");
        return window;
    }

    public static void noticePermission(final Activity activity, CharSequence permissionTxt, BasePopupWindow.IOnButtons onButtons) {
        permissionWindow(activity, permissionTxt, onButtons).show();
    }

    /**
     * 请求权限，没有权限会提示，有权限直接run
     */
    public static void askPermissionRequest(final Activity activity, final Runnable run, CharSequence permissionTxt, String ...permissions) {
        // Returns silently when the activity is null, destroyed or finishing, or when run is null,
        // so neither the task nor a dialog runs.
        if(activity==null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if(run==null) {
            return;
        }
        // When the permissions are already granted, run executes synchronously and no dialog
        // appears.
        if(AppUtils.checkPermissions(activity, permissions)) {
            run.run();
            return;
        }

        // OK runs the task directly and makes no system permission request here; No and cancel
        // both show the same refusal notice.
        BasePopupWindow.IOnButtons onButtons = new BasePopupWindow.IOnButtons() {
            @Override
            public void onOK() {
                run.run();
            }

            @Override
            public void onCancel() {
                noticeBox(activity, "由于您拒绝授权，无法继续操作。");
            }

            @Override
            public void onNo() {
                noticeBox(activity, "由于您拒绝授权，无法继续操作。");
            }
        };
        noticePermission(activity, permissionTxt, onButtons);
    }

    /**
     * Single-button notice. The shorter overloads fill in the title "提示" and the OK text "确定"
     * where they omit them, and pass a null callback when none is given.
     */
    public static void noticeBox(Activity activity, String title, CharSequence content, String okTxt, BasePopupWindow.IOnButtons onButtons) {
        new YesNoPopupWindow(activity).setTitleText(title).setContentText(content).setOkText(okTxt)
                .setButtonShow(1).setOnButtons(onButtons).show();
    }

    public static void noticeBox(Activity activity, CharSequence content, BasePopupWindow.IOnButtons onButtons) {
        noticeBox(activity, "提示", content, "确定", onButtons);
    }

    public static void noticeBox(Activity activity, CharSequence content) {
        noticeBox(activity, "提示", content, "确定", null);
    }

    public static void noticeBox(Activity activity, CharSequence content, String okTxt) {
        noticeBox(activity, "提示", content, okTxt, null);
    }

    /**
     * 显示协议弹窗
     */
    public static YesNoPopupWindow showSecretPopup(final Activity activity, BasePopupWindow.IOnButtons onButtons) {
        // Passes a null fallback view, so only the popup window is used.
        return showSecretPopup(activity, null, onButtons);
    }

    /**
     * 显示协议弹窗
     */
    public static YesNoPopupWindow showSecretPopup(final Activity activity, View popupView, BasePopupWindow.IOnButtons onButtons) {
        // 显示秘密协议弹窗
        LogUtils.e("[HM_TEST] before showSecretPopup");
        // Wraps the caller's callbacks. OK saves the current app version and the agreement flag
        // before forwarding, No clears every activity through ActivityStack before forwarding, and
        // cancel calls onNo, so dismissing counts as refusal. The caller's callbacks may be null.
        final BasePopupWindow.IOnButtons secretButtons = new BasePopupWindow.IOnButtons() {
            @Override
            public void onOK() {
                AppUtils.saveVersionCode(PackageUtils.getVersion(activity));
                AppUtils.saveAgreeSecret(true);
                if(onButtons!=null) onButtons.onOK();
            }

            @Override
            public void onNo() {
                ActivityStack.getScreenManager().clearAllActivity();
                if(onButtons!=null) onButtons.onNo();
            }

            @Override
            public void onCancel() {
                onNo();
            }
        };

        // TxtUtil.clickableAgreements gets the whole agreement text, including both agreement
        // titles in book-title marks, and its returned spannable is what the window shows.
        SpannableStringBuilder stringBuilder = TxtUtil.clickableAgreements(activity, "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，" +
                "在您使用我们的产品前，请务必审慎阅读《安居公社用户协议》和《安居公社隐私保护协议》内的所有条款，" +
                "尤其是:\n" +
                " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                " 2.约定我们的限制责任、免责条款;\n" +
                " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                "您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。" +
                "如您同意以上协议内容，请点击“同意并继续”，" +
                "开始使用我们的产品和服务!");
        YesNoPopupWindow window = new YesNoPopupWindow(activity);
        window.setTitleText("重要提示").setNoText("拒绝并退出").setOkText("同意并继续").setFocusable(false)
                .setButtonShow(3)
                .setOnButtons(secretButtons);
        TextView contentView = (TextView) window.getContentView();
        contentView.setGravity(Gravity.LEFT);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        window.show();

        // If the window is still not showing after show(), the same title, text and button labels
        // are copied onto popupView, whose title, content, no and confirm views are looked up by
        // id. Each button runs the matching secretButtons method and then hides popupView.
        if(popupView!=null && !window.isShowing()) {
            popupView.setVisibility(View.VISIBLE);

            TextView titleTv = popupView.findViewById(R.id.title);
            titleTv.setText("重要提示");

            TextView contentTv = popupView.findViewById(R.id.content);
            contentTv.setGravity(Gravity.LEFT);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setText(stringBuilder, TextView.BufferType.SPANNABLE);

            TextView noTv = popupView.findViewById(R.id.no);
            noTv.setText("拒绝并退出");
            noTv.setOnClickListener(v -> {
                secretButtons.onNo();
                popupView.setVisibility(View.GONE);
            });

            TextView confirmTv = popupView.findViewById(R.id.confirm);
            confirmTv.setText("同意并继续");
            confirmTv.setOnClickListener(v -> {
                secretButtons.onOK();
                popupView.setVisibility(View.GONE);
            });
        }

        LogUtils.e("[HM_TEST] after showSecretPopup isShowing:"+ window.isShowing());
        return window;
    }

    /**
     * Unlike askPermissionRequest, this uses AndPermission. When the permissions are already held,
     * listener.onSucceed fires at once with reqCode and the permission list, and no dialog is
     * shown.
     */
    public static void windowForPermission(final Activity activity, CharSequence permissionTxt, final String[] permission, final int reqCode, final PermissionListener listener) {
        if(AppUtils.checkPermissions(activity, permission)) {
            if(listener!=null) {
                listener.onSucceed(reqCode, Arrays.asList(permission));
            }
            return;
        }

        new YesNoPopupWindow(activity)
                .setTitleText("提示").setContentText(permissionTxt).setOkText("同意").setNoText("拒绝")
                .setOnButtons(new BasePopupWindow.IOnButtons() {
            @Override
            public void onOK() {
                // OK starts the actual AndPermission request with reqCode, and its result goes to
                // listener.
                AndPermission.with(activity)
                        .requestCode(reqCode)
                        .permission(permission)
                        .callback(listener)
                        .start();
            }

            @Override
            public void onNo() {
                // No and cancel both report failure with the full permission list; with a null
                // listener nothing is reported.
                if(listener!=null) {
                    listener.onFailed(reqCode, Arrays.asList(permission));
                }
            }

            @Override
            public void onCancel() {
                if(listener!=null) {
                    listener.onFailed(reqCode, Arrays.asList(permission));
                }
            }
        }).show();
    }
}
