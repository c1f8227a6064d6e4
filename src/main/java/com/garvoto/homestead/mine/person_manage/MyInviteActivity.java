/*
 * Shows the user's invite code with a QR image and lets the user copy the code. When the user has
 * no estate, it instead asks them to bind one and closes itself. initView branches on the stored
 * user bean, and both branches defer their work with post so it runs after the views are laid out.
 * Taps on the copy row reach onViewClicked through the view binder. openIt launches the screen
 * through its scheme URI rather than by class.
 */
package com.garvoto.homestead.mine.person_manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyInviteActivity extends BaseSchemeActivity<IBasePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view binder fills these before initView runs. They are package-visible so the binder can
     * assign them.
     */
    TextView tv_my_invite_code;
    ImageView iv_qr_code;
    LinearLayout ll_copy;

    @Override
    public int setLayoutId() {
        return R.layout.activity_to_invite;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        // The user bean is read once here, so a later change of estate is not reflected until the
        // screen is created again.
        UserBean bean = AppUtils.getUserBean();
        // This branch decides the whole screen: with an estate the code and QR are shown, and
        // without one only the prompt appears.
        if (bean.hasEstate()) {
            tv_my_invite_code.setText(bean.getEstate().getInvite_code());

            // the QR code is sized to the view, so wait until it has been measured
            iv_qr_code.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3401, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    // The runnable may run after the activity has started finishing. In that case
                    // it skips the work rather than drawing into a screen that is going away.
                    if (isActivityRunning()) {
                        int with = iv_qr_code.getMeasuredWidth();
                        int height = iv_qr_code.getMeasuredHeight();
                        // A view still at zero size, for example 0x0 when hidden, gets no image.
                        // The QR is not retried later.
                        if (with > 0 && height > 0) {
                            // The bitmap matches the measured view, for example 600x600 pixels,
                            // and the decoded app logo is passed in as the overlay.
                            Bitmap bitmap = CodeUtils.createImage("http://app-download.example/", with, height,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                            iv_qr_code.setImageBitmap(bitmap);
                        }
                    }
                }
            });
        } else {
            // Posting on the code view delays the prompt until the activity's window is attached,
            // which showing a popup needs.
            tv_my_invite_code.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3402, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    new YesNoPopupWindow(MyInviteActivity.this)
                            .setTitleText("提示")
                            .setContentText("您还没有绑定房产哦！请先绑定房产吧！")
                            .setOkText("前往绑定").setNoText("以后再说")
                            .setOnButtons(new BasePopupWindow.IOnButtons() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onOK() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3404,
                                            new Class[0], void.class).isSupported) {
                                        return;
                                    }
                                    // Only OK leads anywhere. No and cancel do nothing themselves
                                    // and rely on the dismiss handler below.
                                    MyHouseActivity.openIt(MyInviteActivity.this);
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onNo() {
                                }
                            })
                            .setOnDismiss(new PopupWindow.OnDismissListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onDismiss() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3403,
                                            new Class[0], void.class).isSupported) {
                                        return;
                                    }
                                    // Dismissing the prompt always closes this screen, so the page
                                    // is never left open without an invite code.
                                    finish();
                                }
                            }).show();
                }
            });
        }
    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3395, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The copy row is the only view wired to this handler, so any other id falls through
        // without effect.
        switch (view.getId()) {
            case R.id.ll_copy:
                // Copies whatever text the code view currently shows. The boolean that copyText
                // returns picks which toast appears.
                if (AppUtils.copyText(tv_my_invite_code.getText()))
                    UIUtils.showToast("邀请码已复制");
                else
                    UIUtils.showToast("复制出错！");
                break;
        }
    }

    public static void openIt(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3396, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        // Launches by URI, so the base activity resolves the target through the scheme route
        // instead of a class reference.
        openActivity(context, "homestead://com.garvoto.homestead/mine/my_invite");
    }

}
