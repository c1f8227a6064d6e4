/*
 * Banner view that fills a shape covering the view in a fixed color. The shape's bottom edge
 * curves upward by the arc height in the middle, the same curve ArcImageView clips to. The arc
 * height and color come from the first two styleable attributes, falling back to zero and a fixed
 * default color. The shape is painted before super.onDraw, so the banner's own drawing lands on
 * top.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.garvoto.homestead.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * 暗色版本的ArcImage
 */
public class ArcView extends XBanner {
    private static final String TAG = "ArcImageView";

    private int mArcHeight;
    private int mBgColor;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        mArcHeight = a.getDimensionPixelSize(0, 0);
        mBgColor = a.getColor(1
                ,Color.parseColor("#303F9F"));
        a.recycle();
    }

    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(mBgColor);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        path.quadTo((getWidth() / 2), (getHeight() - mArcHeight * 2), getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.drawPath(path,paint);
        super.onDraw(canvas);
    }
}
