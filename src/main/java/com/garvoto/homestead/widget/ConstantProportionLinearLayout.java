package com.garvoto.homestead.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garvoto.homestead.R;

/**
 * After normal measuring, derives one measured side from the other, so the layout keeps the
 * configured height-to-width ratio when a side is fixed.
 */
public class ConstantProportionLinearLayout extends LinearLayout {

    public static final int NO_FIX = 0;
    public static final int FIX_WIDTH = 1;
    public static final int FIX_HEIGHT = 2;

    private int fix_type = FIX_WIDTH;
    private float ratio = 1f;

    public ConstantProportionLinearLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public ConstantProportionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ConstantProportionLinearLayout(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConstantProportionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Without attributes, the defaults stay at FIX_WIDTH and 1f.
        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ConstantProportionLinearLayout, defStyle, 0);

            // Indices follow the declaration order in the ConstantProportionLinearLayout
            // styleable: 0 is the fix type and 1 is the ratio.
            fix_type = attributes.getInt(0, fix_type);
            ratio = attributes.getFloat(1, ratio);
            attributes.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the children are measured and getMeasuredWidth/Height are valid.
        // Children are not measured again at the new size. Example: 300x120 with FIX_WIDTH and
        // ratio 1 becomes 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        switch (fix_type) {
            case FIX_WIDTH:
                measuredHeight = Math.round(measuredWidth * ratio);
                break;
            case FIX_HEIGHT:
                measuredWidth = Math.round(measuredHeight / ratio);
                break;
            // Any value other than 1 or 2 leaves both sides unchanged.
            case NO_FIX:
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
