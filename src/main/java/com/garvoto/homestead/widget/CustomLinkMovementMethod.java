/*
 * Link movement handling that also makes taps outside any link count as a click on the TextView's
 * parent. When the stock handling returns false for an ACTION_UP, the parent ViewGroup's
 * performClick runs and its result is returned.
 */
package com.garvoto.homestead.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean r = super.onTouchEvent(widget, buffer, event);
        if (!r) {//点击了空白处
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    r = ((ViewGroup) parent).performClick();
                }
            }
        }
        return r;
    }

    private static CustomLinkMovementMethod sInstance;

    /**
     * Creates one shared instance on the first call and returns that same instance afterward.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
