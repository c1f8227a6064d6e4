/*
 * Draws two arcs in the same rectangle: a full circle in backPaint, and over it a round-capped arc
 * in progressPaint. The second arc starts at twelve o'clock and sweeps progress percent of the
 * circle. setProgress clamps the value and redraws, and the timed overload animates by passing
 * each frame's value back through it.
 */
package com.garvoto.homestead.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvoto.homestead.R;

/**
 * A ring that fills clockwise from the top to show a progress of 0 to 100.
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept within 0 to 100 by setProgress.
     */
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both strokes are 10 dp wide, which is 30 px at density 3.
        float width = 10 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(width);
        backPaint.setColor(ContextCompat.getColor(context, R.color.color_E5E5E5));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Moves the ring from its current progress to progress within duration milliseconds. */
    public void setProgress(float progress, long duration) {
        // The animation runs from the current value and is not clamped itself. Each frame passes
        // through setProgress, so a target of 150 shows as 100 once the value passes it.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke width because a stroke is centred on its path;
        // without the inset, the outer half of the ring would be cut at the view's edge.
        float half = backPaint.getStrokeWidth() / 2f;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // An angle of -90 degrees is the top; a progress of 25 sweeps 90 degrees, to three
        // o'clock.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, progressPaint);
    }
}
