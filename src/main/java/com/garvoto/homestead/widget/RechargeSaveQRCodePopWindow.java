/*
 * Builds a popup that offers to save a QR code, mapping each role (icon, message title, content,
 * cancel, save) to a view id through the overridden getters so the base class can find those
 * views. The static show methods build a window, attach button handlers and display it. The save
 * handler writes a bundled QR code drawable to the device gallery and reports the result with a
 * toast.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

/**
 * 保存二维码弹出窗口
 */
public class RechargeSaveQRCodePopWindow extends IconPopupWindow {


    public RechargeSaveQRCodePopWindow(Context context, View view) {
        super(context, view, R.layout.popup_lanshan_nongshang_bank_pay);
    }

    public RechargeSaveQRCodePopWindow(Activity context) {
        super(context, R.layout.popup_lanshan_nongshang_bank_pay);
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

    /**
     * Returns 0 instead of a view id, so this layout names no title view.
     */
    @Override
    public int setTitleId() {
        return 0;
    }

    @Override
    public int setMsgTitleId() {
        return R.id.tv_msg_title;
    }


    /**
     * 立即显示弹窗
     */
    public static void show(Activity context) {
        show(new RechargeSaveQRCodePopWindow(context));
    }

    /**
     * 立即显示弹窗
     */
    public static void show(Context context, View view) {
        show(new RechargeSaveQRCodePopWindow(context, view));
    }

    /**
     * 立即显示弹窗 如果使用了该方法 就不要使用show() 方法
     */
    public static void show(final RechargeSaveQRCodePopWindow window) {
        // Handlers are attached before window.show() so the save action is ready once the popup
        // appears; only onOK does work, while the cancel and no handlers are empty.
        window.setOnButtons(new BasePopupWindow.IOnButtons() {
            @Override
            public void onOK() {
                // Uses the application context, and the boolean from saveDrawableToSystem picks
                // the toast: true gives the long success notice, false gives a short one asking
                // the user to check permissions.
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
