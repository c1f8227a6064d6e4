/*
 * Shows a payment amount and a QR code built from the intent's code extra. On tap it saves that
 * image to the gallery and opens WeChat. initView reads both extras, renders the code into a
 * bitmap, loads it into the image view and wires the button. The bitmap is captured by the click
 * listener, so the image saved is the same one shown on screen.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class WechatCodeActivity extends QMBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView wechat_code_img;
    TextView wechat_code_go;
    TextView wechat_code_money;
    private String money;

    @Override
    public void initView() {
        // When a Robust patch supports this method, the patched body has already run, so the
        // original is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setTitleText("微信支付");

        Intent intent = getIntent();
        final String code = intent.getStringExtra("code");
        money = intent.getStringExtra("money");
        wechat_code_money.setText(money);
        // Encodes the code string as a QR image 95 dp square; the null last argument means no logo
        // is drawn in the centre.
        final Bitmap bitmap = CodeUtils.createImage(code, UIUtils.dip2px(95), UIUtils.dip2px(95), null);
        ((RequestBuilder) Glide.with(getContext()).load(bitmap).error(R.drawable.logo)).into(wechat_code_img);
        wechat_code_go.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3523, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // save the QR code, then open WeChat so the user can scan it from the gallery
                AppUtils.saveImageToGallery(getContext(),bitmap);
                try {
                    // getLaunchIntentForPackage returns null when WeChat is not installed, so
                    // putExtra throws and the catch shows a toast asking the user to check the
                    // install. The image has already been saved by that point.
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "无法跳转到微信，请检查是否安装了微信", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_wechat_code;
    }
}
