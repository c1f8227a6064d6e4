// Stand-in for MPAndroidChart's charts.BarChart (not served by any registry): draws one bar per entry,
// with its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Keeps whole bars inside the x range, half a bar width beyond the first and last x. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float getXPadding() {
        // Without fit bars this pads half an x unit on each end, unlike MPAndroidChart, which then
        // keeps the bare data range and cuts the end bars in half.
        return data == null ? 0f : (fitBars ? data.getBarWidth() / 2f : 0.5f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // MPAndroidChart scales this limit by the x zoom; here zooming in never brings hidden
        // values back.
        boolean drawValues = entryCount() < maxVisibleValueCount;
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            if (set.getValues() == null) {
                continue;
            }
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry e : set.getValues()) {
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float value = e.getY() * phaseY;
                float top = py(Math.max(value, Math.max(yMin, 0f)));
                float bottom = py(Math.max(yMin, Math.min(value, 0f)));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, right, bottom, paint);
                if (drawValues) {
                    float y = drawValueAboveBar ? top - 3 * density : top + set.getValueTextSize() * density;
                    canvas.drawText(format(e.getY()), (left + right) / 2f, y, textPaint);
                }
            }
        }
    }
}
