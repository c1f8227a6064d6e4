/*
 * Shows a registration popup with icon, title, message title, content, cancel and save controls,
 * mapping each role to a view id through the overridden getters. The static show methods build a
 * window, set HTML-styled content text, attach button handlers and display it. Saving writes the
 * bundled QR code drawable to the gallery and reports the outcome with a toast.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

/**
 * 保存二维码弹出窗口
 */
public class RegisteredSaveQRCodePopWindow extends IconPopupWindow {


    public RegisteredSaveQRCodePopWindow(Context context, View view) {
        super(context, view, R.layout.popup_lanshan_nongshang_bank_register);
    }

    public RegisteredSaveQRCodePopWindow(Activity context) {
        super(context, R.layout.popup_lanshan_nongshang_bank_register);
    }

    @Override
    public int setIconId() {
        return R.id.iv_icon;
    }

    @Override
    public int setCancelId(){
        return R.id.iv_cancel;
    }
    @Override
    public int setOKId(){
        return R.id.iv_save;
    }
    @Override
    public int setContentId() {
        return R.id.tv_content;
    }

    @Override
    public int setTitleId() {
        return R.id.tv_title;
    }

    @Override
    public int setMsgTitleId() {
        return R.id.tv_msg_title;
    }


    /**
     * 立即显示弹窗
     */
    public static void show(Activity context) {
        show(new RegisteredSaveQRCodePopWindow(context));
    }

    /**
     * 立即显示弹窗
     */
    public static void show(Context context, View view) {
        show(new RegisteredSaveQRCodePopWindow(context, view));
    }

    /**
     * 立即显示弹窗 如果使用了该方法 就不要使用show() 方法
     */
    public static void show(final RegisteredSaveQRCodePopWindow window) {
        // Html.fromHtml turns the font tags into colored spans, so the name in the notice appears
        // highlighted; setContentText returns the window, which lets setOnButtons chain on it.
        window.setContentText(Html.fromHtml("本小区为远帆科技与<font color='#eb3705'>云岭信用社</font>智慧社区试点小区，请您继续前往“<font color='#eb3705'>云岭信用社</font>”公众号完成注册。"))
                .setOnButtons(new BasePopupWindow.IOnButtons() {
            @Override
            public void onOK() {
                // The save result chooses the toast: success gives a long notice to scan the code,
                // and failure gives a short one pointing at app permissions.
                if (AppUtils.saveDrawableToSystem(window.getContext().getApplicationContext(), R.drawable.lanshan_nongshang_bank_qrcode_1)) {
                    UIUtils.showLongToast("二维码已保存到相册，请去微信扫描！");
                } else {
                    UIUtils.showToast("二维码保存失败，请检查APP权限！");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onNo() {

            }
        });
        window.show();
    }
}
