/*
 * A RelativeLayout that paints a vertical line over its full measured height after its own onDraw
 * and before its children, so the children appear above the line. The line is drawn only when a
 * drawable and a positive width are set, and its offset counts from the left padding unless
 * ignore_padding is set.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class TimeLineRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int distance_left = 0;
    private Drawable line_drawable;
    private int line_weight = 0;
    private boolean ignore_padding = false;


    public TimeLineRelativeLayout(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public TimeLineRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);

    }

    public TimeLineRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    public TimeLineRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyle, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        if (PatchProxy.proxy(new Object[]{attrs, new Integer(defStyle), new Integer(defStyleRes)}, this, changeQuickRedirect, false, 4732, new Class[]{AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Needed so onDraw runs for this layout.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineRelativeLayout, defStyle, defStyleRes);
            // Index 2 is the line drawable, 0 the left offset, 3 the line width and 1 the
            // ignore_padding flag; absent values keep the field defaults.
            line_drawable = a.getDrawable(2);
            distance_left = a.getDimensionPixelSize(0, distance_left);
            line_weight = a.getDimensionPixelSize(3, line_weight);
            ignore_padding = a.getBoolean(1, ignore_padding);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4733, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        if (line_drawable != null && line_weight > 0) {
            // Example: distance_left 20, left padding 16 and width 4 give a line from x=36 to
            // x=40; with ignore_padding, x=20 to x=24.
            int left = distance_left + (ignore_padding ? 0 : getPaddingLeft());
            // Keeps the drawable's earlier bounds and restores them after drawing.
            Rect rect = line_drawable.copyBounds();
            line_drawable.setBounds(left, 0, left + line_weight, getMeasuredHeight());
            line_drawable.draw(canvas);
            line_drawable.setBounds(rect);
        }
    }
}
