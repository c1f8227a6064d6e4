/*
 * The view animates by redrawing itself: each onDraw works the arc out from the wall clock and
 * asks for another frame while visible, so no animator or timer is kept.
 */
package com.example.hxy_baseproject.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading mark: a ring whose arc grows and shrinks while the view is shown.
 */
public class CustomClipLoading extends View {
    private static final long PERIOD_MS = 1200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CustomClipLoading(Context context) {
        this(context, null);
    }

    public CustomClipLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(0x2E, 0x8B, 0xF0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, at least 2 px, and the oval is inset by it so
        // the round ends stay inside the view.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float phase = (System.currentTimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        // phase runs from 0 to 1 every 1200 ms, and the sweep rises from 30° to 330° and falls
        // back; e.g. at 300 ms, phase 0.25 gives a 180° arc starting at 90°.
        float sweep = 30f + 300f * (phase < 0.5f ? phase * 2 : (1 - phase) * 2);
        canvas.drawArc(bounds, phase * 360f, sweep, false, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
