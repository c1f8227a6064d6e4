/*
 * A TextView that paints a shadow drawable and a background drawable under its text, offset from
 * each other by shadow_x and shadow_y pixels. Both drawables get the measured size minus the
 * absolute offset, and the sign of each offset picks which side the shadow sits on. The text is
 * shifted by the negative offset so that it lies over the background. All four values come from
 * the DoubleRenderLayout attributes at indices 0 to 3.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garvoto.homestead.R;

public class DoubleRenderLayout extends TextView {

    private Drawable bg_drawable;//背景固定的内容
    private Drawable shadow_drawable;//被阴影包围的内容
    /**
     * Signed offsets in pixels, zero unless set in XML; a positive value moves the shadow right or
     * down, a negative one left or up.
     */
    private int shadow_x;
    private int shadow_y;

    public DoubleRenderLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public DoubleRenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DoubleRenderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public DoubleRenderLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.DoubleRenderLayout, defStyle, 0);
            this.bg_drawable = a.getDrawable(0);
            this.shadow_drawable = a.getDrawable(1);
            this.shadow_x = a.getDimensionPixelSize(2, shadow_x);
            this.shadow_y = a.getDimensionPixelSize(3, shadow_y);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        int width = getMeasuredWidth(), height = getMeasuredHeight();
        int shadow_offset_x = Math.abs(shadow_x);
        int shadow_offset_y = Math.abs(shadow_y);
        width -= shadow_offset_x;
        height -= shadow_offset_y;
        if (shadow_drawable != null && (width > 0 || height > 0)) {//首先渲染阴影
            // Bounds are saved and restored around the draw so the drawable keeps whatever bounds
            // it had elsewhere.
            Rect oldBounds = shadow_drawable.copyBounds();
            // Example for a 100x60 view with offsets 8 and 8: width and height become 92 and 52,
            // and the shadow spans 8..100 across and 8..60 down.
            int l = 0, r = width, t = 0, b = height;
            if (shadow_x > 0) {
                l += shadow_offset_x;
                r = width + shadow_offset_x;
            }
            if (shadow_y > 0) {
                t += shadow_offset_y;
                b = height + shadow_offset_y;
            }
            shadow_drawable.setBounds(l, t, r, b);
            shadow_drawable.draw(canvas);
            shadow_drawable.setBounds(oldBounds);
        }
        if (bg_drawable != null && (width > 0 || height > 0)) {//其次渲染背景
            Rect oldBounds = bg_drawable.copyBounds();
            // With the same 8 and 8, the background spans 0..92 by 0..52; a negative offset moves
            // it to the far side instead, so -8 across gives 8..100.
            int l = 0, t = 0, r = width, b = height;
            if (shadow_x > 0) {
                r = l + width;
            } else {
                l = shadow_offset_x;
                r = width + l;
            }
            if (shadow_y > 0) {
                b = t + height;
            } else {
                t = shadow_offset_y;
                b = height + t;
            }
            bg_drawable.setBounds(l, t, r, b);
            bg_drawable.draw(canvas);
            bg_drawable.setBounds(oldBounds);
        }

        //最后渲染内容
        canvas.translate(0 - shadow_x, 0 - shadow_y);
        // Shifted by minus the offset (8 left and 8 up in the example) so the text sits over the
        // background; the next line undoes the shift.
        super.onDraw(canvas);
        canvas.translate(shadow_x, shadow_y);
    }
}
