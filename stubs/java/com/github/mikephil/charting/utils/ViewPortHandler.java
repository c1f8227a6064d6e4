// Stand-in for MPAndroidChart's utils.ViewPortHandler (not served by any registry): the zoom and pan of
// a chart's content. Only the x scale and x translation are used.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (chart != null) {
            chart.invalidate();
        }
        return matrix;
    }

    public float getScaleX() {
        matrix.getValues(values);
        return Math.max(1f, values[Matrix.MSCALE_X]);
    }

    public float getTransX() {
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Moves the content by dx pixels, kept within [-(scaleX - 1) * width, 0]. */
    public void translateX(float dx, float contentWidth) {
        matrix.getValues(values);
        float min = -(getScaleX() - 1f) * contentWidth;
        values[Matrix.MTRANS_X] = Math.max(min, Math.min(0f, values[Matrix.MTRANS_X] + dx));
        matrix.setValues(values);
    }
}
