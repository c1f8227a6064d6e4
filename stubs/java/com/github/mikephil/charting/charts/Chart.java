// Stand-in for MPAndroidChart's charts.Chart (not served by any registry): a view that holds chart data,
// its description, legend and view port, and animates the values in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * This Chart has no onDraw, so it draws nothing, unlike the library's Chart. Data, switches and
 * the animated phase are only stored for the app to read back.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected boolean touchEnabled = true;
    protected boolean dragEnabled = true;
    protected boolean highlightPerTap = true;
    protected boolean highlightPerDrag = true;
    /** Share of each value drawn, 0..1, raised by animateY. */
    protected float phaseY = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /**
     * This stub animates phaseY itself with a plain ValueAnimator using its default interpolator,
     * rather than through the library's chart animator.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
