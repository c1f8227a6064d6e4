/*
 * Popup on BasePopupWindow that adds an icon view and a message-title view to the base window.
 * After super.initWindow sets up the window, both views are looked up by the ids from setIconId
 * and setMsgTitleId, so a subclass can retarget them by overriding those. The chained setters
 * write to these views and return this. Each setter does nothing if its view was not found.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

public class IconPopupWindow extends BasePopupWindow {
    private View icon;
    private View msgTitle;

    /**
     * Uses the default R.layout.popup_icon, which must contain the ids returned below for the icon
     * and message title to be found.
     */
    public IconPopupWindow(Context context, View root) {
        this(context, root, R.layout.popup_icon);
    }

    public IconPopupWindow(Activity activity) {
        this(activity, R.layout.popup_icon);
    }

    public IconPopupWindow(Context context, View root, int layoutId) {
        super(context, root, layoutId);
    }

    public IconPopupWindow(Activity activity, int layoutId) {
        super(activity, layoutId);
    }

    public void initWindow(View contentView, PopupWindow window) {
        super.initWindow(contentView, window);
        // The lookups run after super.initWindow so they search the content view the base has just
        // set up; until then both fields are null and every setter is a no-op.
        this.icon = this.findViewById(this.setIconId());
        this.msgTitle = this.findViewById(this.setMsgTitleId());
    }

    public IconPopupWindow setIcon(int rid) {
        if (this.icon != null) {
            // An ImageView gets the resource as its image; any other view type shows it as its
            // background instead.
            if (this.icon instanceof ImageView) {
                ((ImageView)this.icon).setImageResource(rid);
            } else {
                this.icon.setBackgroundResource(rid);
            }
        }

        return this;
    }

    public IconPopupWindow setIcon(Drawable drawable) {
        if (this.icon != null) {
            if (this.icon instanceof ImageView) {
                ((ImageView)this.icon).setImageDrawable(drawable);
            } else {
                this.icon.setBackground(drawable);
            }
        }

        return this;
    }

    public IconPopupWindow setIcon(Bitmap bitmap) {
        if (this.icon != null) {
            if (this.icon instanceof ImageView) {
                ((ImageView)this.icon).setImageBitmap(bitmap);
            } else {
                // A plain View has no bitmap setter, so the bitmap is wrapped in a BitmapDrawable
                // built with the context's resources.
                this.icon.setBackground(new BitmapDrawable(this.getContext().getResources(), bitmap));
            }
        }

        return this;
    }

    public IconPopupWindow setMessageTitle(CharSequence message) {
        // Views that are not TextViews are skipped, so the message is dropped rather than causing
        // a ClassCastException.
        if (this.msgTitle != null && this.msgTitle instanceof TextView) {
            ((TextView)this.msgTitle).setText(message);
        }

        return this;
    }

    public View getIconView() {
        return this.icon;
    }

    public View getMessageTitleView() {
        return this.msgTitle;
    }

    public int setTitleId() {
        return R.id.title;
    }

    public int setContentId() {
        return R.id.tv_content;
    }

    public int setCancelId() {
        return R.id.iv_cancel;
    }

    /**
     * Id hooks read by initWindow for the icon and message-title lookups.
     */
    public int setIconId() {
        return R.id.iv_icon;
    }

    public int setMsgTitleId() {
        return R.id.tv_err_title;
    }
}
