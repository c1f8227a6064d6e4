package com.garvoto.homestead.util;

import android.graphics.Paint;

/**
 * Baseline arithmetic for drawing one line of text: moveCenter puts the middle of the glyphs
 * (half way between ascent and descent) on the given y, and baseline is where drawText must go.
 */
public class FontMetricsUtil {

    private final Paint.FontMetrics fontMetrics;
    public float baseline;

    public FontMetricsUtil(Paint.FontMetrics fontMetrics) {
        this.fontMetrics = fontMetrics;
    }

    public FontMetricsUtil moveCenter(float centerY) {
        baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        return this;
    }
}
