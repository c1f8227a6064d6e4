/*
 * An image view that can clip its drawing to a rounded rectangle or a circle inside its padding,
 * and can force its measured size to a width-to-height ratio. XML attributes are read once at
 * construction into the corner and ratio fields. onMeasure applies the ratio after the normal
 * measure, and draw clips the canvas before the superclass paints.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvoto.homestead.R;

/**
 * @describe: 自定义圆角ImageView
 * <p>可以根据 corner_type corner_radius 指定圆角 </p>
 * <p>可以根据 fixed_type w_h_ratio 保持图片比例不因屏幕宽高适配改变</p>
 * <p>扩展属性 主要修改loadAttribute()方法</p>
 */

public class RoundImageView extends AppCompatImageView {

    //无边角
    public static final int TYPE_NONE = 0;

    //圆角
    public static final int TYPE_ROUND = 1;

    //圆心的圆
    public static final int TYPE_CIRCLE = 2;

    //{@link RoundImageView#w_h_ratio}  0=都不变 1=w不变h根据w比例变 2=h不变w根据h比例变
    public static final int FIXED_NONE = 0;
    public static final int FIXED_WIDTH = 1;
    public static final int FIXED_HEIGHT = 2;


    /**
     * Reused across draws so doClip does not allocate a new rectangle each frame.
     */
    private RectF rectF;
    private Path path = new Path();

    private int corner_type = TYPE_NONE;

    private int corner_radius = 0;

    /**
     * 宽高比
     **/
    private int fixed_type = FIXED_NONE;
    /**
     * Width divided by height; it is -1 by default, which FIXED_WIDTH treats as no valid ratio and
     * turns into a height of 0.
     */
    private float w_h_ratio = -1f;


    public RoundImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }


    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Without attrs, as for views created in code, the field defaults stay, so no corner
        // clipping and no ratio fixing happen.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, defStyleRes);
            loadAttribute(a);
            a.recycle();
        }
    }

    public void loadAttribute(TypedArray a) {
        // 索引对应 R.styleable.RoundImageView 中的属性顺序
        corner_type = a.getInt(2, corner_type);
        // Each read falls back to the field's current value when the attribute is not set.
        corner_radius = a.getDimensionPixelSize(1, corner_radius);
        fixed_type = a.getInt(3, fixed_type);
        w_h_ratio = a.getFloat(4, w_h_ratio);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        switch (fixed_type) {
            case FIXED_WIDTH:
                // Example: measured width 300 with ratio 1.5 gives height round(300 / 1.5) = 200;
                // a ratio of 0 or less yields height 0 instead of dividing by it.
                height = w_h_ratio <= 0 ? 0 : Math.round(width / w_h_ratio);
                break;
            case FIXED_HEIGHT:
                // Example: measured height 200 with ratio 1.5 gives width round(200 * 1.5) = 300.
                width = Math.round(height * w_h_ratio);
                break;
            default:
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping happens before super.draw so the background and the image are both cut to the
        // shape.
        doClip(canvas);
        super.draw(canvas);
    }

    public void doClip(Canvas canvas) {
        int width = getMeasuredWidth(),
                height = getMeasuredHeight(),
                left = getPaddingLeft(),
                right = width - getPaddingRight(),
                top = getPaddingTop(),
                bottom = height - getPaddingBottom();
        if (rectF == null) {
            rectF = new RectF(left, top, right, bottom);
        } else {
            rectF.set(left, top, right, bottom);
        }
        path.reset();

        switch (corner_type) {
            case TYPE_CIRCLE:
                // A 360-degree arc in the padded rectangle makes an ellipse, which is a circle
                // only when that rectangle is square.
                path.addArc(rectF, 0, 360);
                canvas.clipPath(path);
                break;
            case TYPE_ROUND:
                path.addRoundRect(rectF, corner_radius, corner_radius, Path.Direction.CCW);
                canvas.clipPath(path);
                break;
        }
    }
}
