// Stand-in for HappyBubble's BubbleDialog (not served by any registry): a dialog whose content sits in a
// BubbleLayout placed beside the clicked view, with the bubble's pointer aimed at that view.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    private View contentView;
    private View clickedView;
    private BubbleLayout bubbleLayout;
    private Auto auto = Auto.AROUND;
    private int relativeOffset;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(true);
    }

    public <T extends BubbleDialog> T setBubbleContentView(View view) {
        contentView = view;
        return self();
    }

    public <T extends BubbleDialog> T setClickedView(View view) {
        clickedView = view;
        return self();
    }

    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return self();
    }

    public <T extends BubbleDialog> T autoPosition(Auto auto) {
        this.auto = auto;
        return self();
    }

    /** Gap in pixels between the clicked view and the bubble's pointer (negative: overlap). */
    public <T extends BubbleDialog> T setRelativeOffset(int offset) {
        relativeOffset = offset;
        return self();
    }

    @SuppressWarnings("unchecked")
    private <T extends BubbleDialog> T self() {
        return (T) this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (contentView != null && contentView.getParent() == null) {
            bubbleLayout.addView(contentView);
        }
        setContentView(bubbleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        place();
        super.show();
    }

    /** Picks the side of the clicked view with the most room and moves the window there. */
    private void place() {
        Window window = getWindow();
        if (window == null || clickedView == null) {
            return;
        }
        DisplayMetrics screen = getContext().getResources().getDisplayMetrics();
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        Rect anchor = new Rect(loc[0], loc[1], loc[0] + clickedView.getWidth(), loc[1] + clickedView.getHeight());
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        int below = screen.heightPixels - anchor.bottom;
        int above = anchor.top;
        int right = screen.widthPixels - anchor.right;
        int left = anchor.left;
        BubbleLayout.Look look;
        if (auto == Auto.LEFT_AND_RIGHT) {
            look = right >= left ? BubbleLayout.Look.LEFT : BubbleLayout.Look.RIGHT;
        } else if (auto == Auto.UP_AND_DOWN || Math.max(below, above) >= Math.max(right, left)) {
            look = below >= above ? BubbleLayout.Look.TOP : BubbleLayout.Look.BOTTOM;
        } else {
            look = right >= left ? BubbleLayout.Look.LEFT : BubbleLayout.Look.RIGHT;
        }
        bubbleLayout.setLook(look, 0);
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        int w = bubbleLayout.getMeasuredWidth();
        int h = bubbleLayout.getMeasuredHeight();
        int x;
        int y;
        if (look == BubbleLayout.Look.TOP || look == BubbleLayout.Look.BOTTOM) {
            x = Math.max(0, Math.min(screen.widthPixels - w, anchor.centerX() - w / 2));
            y = look == BubbleLayout.Look.TOP ? anchor.bottom + relativeOffset : anchor.top - h - relativeOffset;
            bubbleLayout.setLook(look, anchor.centerX() - x);
        } else {
            y = Math.max(0, Math.min(screen.heightPixels - h, anchor.centerY() - h / 2));
            x = look == BubbleLayout.Look.LEFT ? anchor.right + relativeOffset : anchor.left - w - relativeOffset;
            bubbleLayout.setLook(look, anchor.centerY() - y);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
