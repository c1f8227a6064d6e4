// Stand-in for MPAndroidChart's charts.BarLineChartBase (not served by any registry): draws the axes,
// grid, labels, legend and description of an x/y chart, maps values to pixels, and pans the content
// sideways when it is stretched by the view port's x scale.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean drawGridBackground;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean pinchZoom;
    protected boolean doubleTapToZoom = true;
    protected int maxVisibleValueCount = 100;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The plot area in pixels (before the view port's scale). */
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;
    private float lastTouchX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Extra room on both x ends, in x units (half a bar for bar charts). */
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        float scale = viewPortHandler.getScaleX();
        return content.left + viewPortHandler.getTransX() + (x - xMin) / (xMax - xMin) * content.width() * scale;
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected int entryCount() {
        int n = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            n += set.getValues() == null ? 0 : set.getValues().size();
        }
        return n;
    }

    protected static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        if (data == null || data.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // Value range: the axis minimum if one is set, the space-top share of headroom above the data.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        yMax = Math.max(data.getYMax(), yMin);
        float range = yMax - yMin == 0 ? 1f : yMax - yMin;
        yMax += range * axisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        // A set x minimum can only widen the range here, so one above the data's first x minus
        // padding is ignored; MPAndroidChart uses a set minimum as given.
        xMin = xAxis.getAxisMinimum() != null ? Math.min(xAxis.getAxisMinimum(), data.getXMin() - getXPadding())
                : data.getXMin() - getXPadding();
        xMax = data.getXMax() + getXPadding();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        // The label column is as wide as its widest label, which need not be the top one (7787.1 is wider than 9000).
        float labelWidth = 4 * density;
        for (int i = 0; axisLeft.isEnabled() && i < axisLeft.getLabelCount(); i++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(format(yLabel(i))) + 8 * density);
        }
        float legendHeight = legend.isEnabled() ? legend.getTextSize() * density * 1.8f : 0f;
        // Only the left axis draws labels, grid lines and an axis line; an enabled right axis just
        // reserves a margin, while MPAndroidChart draws its labels too.
        content.set(getPaddingLeft() + labelWidth, getPaddingTop() + 12 * density,
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth : 8 * density),
                getHeight() - getPaddingBottom() - 16 * density - legendHeight);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(density * 0.7f);
        paint.setStyle(Paint.Style.STROKE);
        drawYAxis(canvas, density);
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawXAxis(canvas, density);
        drawData(canvas);
        canvas.restore();
        drawLegendAndDescription(canvas, density);
    }

    /** The value of the i-th label of the value axis, from the bottom. */
    private float yLabel(int i) {
        // The labels split the range into equal raw steps, so they can fall on values such as
        // 7787.1, unlike MPAndroidChart, which rounds the step to a round interval.
        return yMin + (yMax - yMin) * i / (axisLeft.getLabelCount() - 1);
    }

    private void drawYAxis(Canvas canvas, float density) {
        int count = axisLeft.getLabelCount();
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = yLabel(i);
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                canvas.drawText(format(value), content.left - 4 * density, y + 3 * density, textPaint);
            }
        }
        paint.setColor(Color.GRAY);
        if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            canvas.drawLine(content.left, py(0), content.right, py(0), paint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float density) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float axisY = top ? content.top : content.bottom;
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float sx = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(sx, content.top, sx, content.bottom, paint);
            }
            canvas.drawText(format(x), sx, top ? axisY - 4 * density : axisY + 12 * density, textPaint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, axisY, content.right, axisY, paint);
    }

    private void drawLegendAndDescription(Canvas canvas, float density) {
        if (description.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4 * density,
                    getHeight() - getPaddingBottom() - 4 * density, textPaint);
        }
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float size = legend.getFormSize() * density;
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - 4 * density;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(legend.getTextSize() * density);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, y - size / 2, size / 2, paint);
            } else {
                canvas.drawRect(x, y - size, x + size, y, paint);
            }
            String label = set instanceof com.github.mikephil.charting.data.DataSet
                    ? ((com.github.mikephil.charting.data.DataSet<?>) set).getLabel() : "";
            canvas.drawText(label, x + size + 4 * density, y, textPaint);
            x += size + 4 * density + textPaint.measureText(label) + legend.getXEntrySpace() * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a sideways drag of a chart already stretched on x is handled; pinch zoom,
        // double-tap zoom and y scaling are not, though their flags are stored, unlike
        // MPAndroidChart, whose touch listener zooms by them.
        if (!touchEnabled || !dragEnabled || viewPortHandler.getScaleX() <= 1f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                viewPortHandler.translateX(event.getX() - lastTouchX, content.width());
                lastTouchX = event.getX();
                invalidate();
                return true;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
    }
}
