/*
 * Draws a white, filled wave band and animates it sliding sideways while it fades out. onMeasure
 * takes the exact width and height. On every onDraw, calculatePath rebuilds the wave from those
 * sizes and the horizontal offset dx. startAnimation drives dx and the view alpha with two
 * animators, then hides the view when the wave animator ends. isAnimating() reports whether that
 * wave animator is running, from its start to its end.
 */
package com.garvoto.homestead.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class BuoLangView extends View {


    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint mPaint;
    private Path mPath;
    /**
     * These are set only from EXACTLY measure specs. Otherwise they keep earlier values, which are
     * 0 before any exact pass.
     */
    private int width, height;
    private int waveWidth;//波的宽度
    private int waveHeight;//波的高度
    private boolean rise;

    private int originY = 0;

    private int duration = 800;
    /**
     * Horizontal shift of the whole wave in pixels, driven from 0 to waveWidth by the wave
     * animator.
     */
    private int dx = 0;
    /**
     * A repeat count of 5 means the wave animator runs 6 times in all, 6 × 800 = 4800 ms.
     */
    private int repeatCount = 5;

    private boolean isAnimating = false;


    public BuoLangView(Context context) {
        super(context);
        init();
    }

    public BuoLangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuoLangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body. Each method below opens with the same check under its own number.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.e(getClass().getSimpleName(), "====== init =======");
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPath = new Path();
        // One full crest plus trough spans this many pixels, fixed and not derived from the view
        // size.
        waveWidth = 1100;


    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 4256, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        //精确模式下使用给定的尺寸
        if (specModeWidth == MeasureSpec.EXACTLY) {
            this.width = specSizeWidth;
        }
        if (specModeHeight == MeasureSpec.EXACTLY) {
            this.height = specSizeHeight;
        }
        waveHeight = height / 2;
        // In AT_MOST or UNSPECIFIED modes the stored sizes are reused, so the view can measure 0×0
        // and draw nothing.
        setMeasuredDimension(this.width, this.height);

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4257, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        Log.e(getClass().getSimpleName(), "====== onDraw =======");
        // The path object is reused across frames, so without the reset each frame's waves would
        // stack onto the previous ones.
        mPath.reset();
        calculatePath();
        canvas.drawPath(mPath, mPaint);
    }

    private void calculatePath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //这里我们使用path.rQuadTo(),这个方法传入的都是相对坐标
        /*
         * 一个完整的路径需要一个起点以及终点，
         * 而rQuadTo()的起点是所绘制的Path的终点，
         * 这个x1,y1,以及x2,y2都是基于这个Path终点，
         * 也就是所设置的 moveTo 或者上一次的 rQuadTo 的结束坐标点为坐标原点
         */
        //将path的起点移动到第二象限中的一点
        mPath.moveTo(-waveWidth + dx, height / 2);

        // Each pass adds one full wave. For width 1080, i takes -1100, 0 and 1100, giving 3 waves
        // that run from -1100+dx to 2200+dx. That covers the view for any dx from 0 to 1100.
        for (int i = -waveWidth; i < width + waveWidth; i += waveWidth) {
            // 绘制上坡，rQuadTo四个参数为上坡最高点相对于直线的x、y轴的坐标
            // 绘制下坡，四个参数为下坡最低点相对于上坡结束点的x、y轴坐标
            // 下一个周期，同上
            mPath.rQuadTo(waveWidth / 4, -height, waveWidth / 2, 0);
            mPath.rQuadTo(waveWidth / 4, height, waveWidth / 2, 0);

        }
        //连到底部并闭合路径
        mPath.lineTo(width, height);
        mPath.lineTo(0, height);
        // close() then joins back to the moveTo start at (-waveWidth+dx, height/2), sealing the
        // filled area under the wave.
        mPath.lineTo(0, height / 2);
        mPath.close();


    }


    /**
     * 开始动画
     */
    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shifting by exactly one wavelength makes the jump back to 0 on each repeat look
        // seamless.
        ValueAnimator animator = ValueAnimator.ofInt(0, waveWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(repeatCount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4260, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                dx = (int) animation.getAnimatedValue();
                setVisibility(VISIBLE);
                Log.e("111", "value =====  " + dx);
                // postInvalidate schedules onDraw, which rebuilds the path with the new dx.
                postInvalidate();
            }
        });

        // 记录动画状态，结束后隐藏
        animator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4261, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4262, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This runs after all six runs, about 4800 ms after start.
                setVisibility(INVISIBLE);
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // alpha 动画
        ValueAnimator animator1 = ValueAnimator.ofFloat(1f, 0f);
        // 5 × 800 = 4000 ms, so the fade finishes about 800 ms before the wave animator ends and
        // hides the view.
        animator1.setDuration(repeatCount * duration);
        animator1.setInterpolator(new AnticipateInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4263, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float alpha = (float) animation.getAnimatedValue();
                setAlpha(alpha);
            }
        });
        // Both animators start together, so the fade and the wave motion share one timeline.
        animator.start();
        animator1.start();
    }

    /**
     * True from the wave animator's start callback until its end callback.
     */
    public boolean isAnimating() {
        return isAnimating;
    }
}
