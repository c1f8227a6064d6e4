/*
 * Image view that clips its drawing so the bottom edge is a curve: the outer corners stay at full
 * height and the middle rises by the arc height. The arc height comes from the first styleable
 * attribute, with zero as the fallback, which leaves the bottom edge flat.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.garvoto.homestead.R;

/**
 * 下方的弧度图
 */
public class ArcImageView extends androidx.appcompat.widget.AppCompatImageView {
    private static final String TAG = "ArcImageView";

    private int mArcHeight;

    public int getmArcHeight() {
        return mArcHeight;
    }

    public void setmArcHeight(int mArcHeight) {
        this.mArcHeight = mArcHeight;
    }

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        mArcHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        // The control point sits two arc heights above the bottom, which puts the curve's midpoint
        // exactly one arc height up; height 400 with arc 20 gives control y 360 and midpoint y
        // 380.
        path.quadTo((getWidth() / 2), (getHeight() - mArcHeight * 2), getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
