/*
 * Turns a consent sentence into styled text in which the user agreement title and the privacy
 * policy title become red, underlined links. Each title gets its own ClickableSpan. Its onClick
 * opens WebpagePreviewActivity with that title and its own address, and its updateDrawState sets
 * the color and underline.
 */
package com.garvoto.homestead.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;

public final class TxtUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SpannableStringBuilder clickableAgreements(final Context context, String txt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, txt}, (Object) null, changeQuickRedirect, true, 4198, new Class[]{Context.class, String.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        final String userAgreement = "《安居公社用户协议》";
        final String privacyPolicy = "《安居公社隐私保护协议》";
        // Only the first occurrence of each title is linked. txt must contain both titles, because
        // indexOf returns -1 for a missing one and setSpan rejects a negative start.
        int s1 = txt.indexOf(userAgreement); //开始位置
        int e1 = txt.indexOf(privacyPolicy);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(txt);

        style.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 4199, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes the title exactly as it appears in the text, brackets included.
                WebpagePreviewActivity.gotoActivity(context, userAgreement, "https://terms.example/", 0);
            }

            /**
             * 重写updateDrawState方法可是设置字体下划线，颜色等
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 4200, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                // Calling super first applies the default link paint, which the color from the
                // captured context's R.color.red and the underline then override.
                ds.setColor(context.getResources().getColor(R.color.red));
                ds.setUnderlineText(true);//显示下划线
            }
        }, s1, s1 + userAgreement.length(), 0);

        // Built the same way as the first span, but covering the privacy policy title and opening
        // its own address.
        style.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 4201, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                WebpagePreviewActivity.gotoActivity(context, privacyPolicy, "https://privacy.example/", 0);
            }

            /**
             * 重写updateDrawState方法可是设置字体下划线，颜色等
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 4202, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.red));
                ds.setUnderlineText(true);//显示下划线
            }
        }, e1, e1 + privacyPolicy.length(), 0);

        // The spans only respond to taps when the TextView showing this text has a
        // LinkMovementMethod set.
        return style;
    }
}
