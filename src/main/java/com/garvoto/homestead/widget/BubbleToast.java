/*
 * Shows a toast inflated from the bubble layout, passing the layout id, text and view arguments to
 * BaseToast. setContentId then names tv_content as the content view id inside that layout.
 */
package com.garvoto.homestead.widget;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseToast;

/**
 * <pre>
 *      desc: 轻松点的Toast
 * </pre>
 */
public class BubbleToast extends BaseToast {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BubbleToast(Context context) {
        super(context, R.layout.toast_bubble);
    }

    public BubbleToast(Context context, CharSequence text) {
        this(context, R.layout.toast_bubble, text);
    }

    public BubbleToast(Context context, int view) {
        super(context, R.layout.toast_bubble, view);
    }

    public BubbleToast(Context context, int text, int view) {
        super(context, text, view);
    }

    public BubbleToast(Context context, int text,
                       CharSequence view) {
        super(context, text, view);
    }

    /**
     * BaseToast gets the content view id from this override, so tv_content must exist in
     * toast_bubble.
     */
    @Override
    public int setContentId() {
        return R.id.tv_content;
    }
}
