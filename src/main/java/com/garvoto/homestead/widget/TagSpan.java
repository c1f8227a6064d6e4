/*
 * Draws a run of text as a tag: a background drawable sized to the text plus padding, with the
 * text drawn on it in its own colour and optional font size. The layout calls getSize first, which
 * measures the text and stores the width. draw then reads that stored width to size the
 * background, so measuring must happen before drawing. Both methods put the shared Paint's text
 * size back when they finish, and draw also restores its colour.
 */
package com.garvoto.homestead.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.garvoto.homestead.util.FontMetricsUtil;

public class TagSpan extends ReplacementSpan {

    /**
     * A negative value keeps the paint's own text size for the tag text.
     */
    private float fontTextSize = -1;
    /**
     * Holds -1 until getSize runs. draw reads it to size the background, so the span must be
     * measured first.
     */
    private int width = -1;

    private int horizontalPadding = 0;
    private int margin = 0;                //右边留白，标签和文字间的间距

    private Drawable drawable;

    private int textColor = Color.WHITE;        //*这个参数必填

    public TagSpan(float fontTextSize, int horizontalPadding, Drawable drawable, int textColor) {
        this.fontTextSize = fontTextSize;
        this.horizontalPadding = horizontalPadding;
        this.drawable = drawable;
        this.textColor = textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public float getFontTextSize() {
        return fontTextSize;
    }

    public void setFontTextSize(float fontTextSize) {
        this.fontTextSize = fontTextSize;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float persistTextSize = paint.getTextSize();
        if (fontTextSize >= 0) {
            paint.setTextSize(fontTextSize);
        }
        //宽度为padding的2倍加上文字宽度再加上margin
        width = Math.round(paint.measureText(text, start, end)) + horizontalPadding * 2 + margin;
        // Restored because the same Paint goes on to measure the rest of the line.
        paint.setTextSize(persistTextSize);
        return width;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float persistTextSize = paint.getTextSize();
        canvas.save();
        //获取FontMetrics
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //图形rect, rect的top值就是传进来的top，bottom值就是y + descent
        Rect rect = new Rect(Math.round(x), top, width + (Math.round(x)) - margin, Math.round(y + fontMetrics.descent));
        if (drawable != null) {
            // The drawable's earlier bounds are put back after drawing, so anything else using it
            // keeps its own bounds.
            Rect tempDrawableRect = drawable.copyBounds();
            drawable.setBounds(rect);
            drawable.draw(canvas);
            drawable.setBounds(tempDrawableRect);
        }
        //绘制文字
        if (fontTextSize >= 0) {
            paint.setTextSize(fontTextSize);
            // Metrics are read again so the text is centred using the tag's font size, not the
            // line's.
            fontMetrics = paint.getFontMetrics();
        }
        int textColorPersist = paint.getColor();
        paint.setColor(textColor);
        FontMetricsUtil helper = new FontMetricsUtil(fontMetrics);
        helper.moveCenter(rect.centerY());          //使baseline在rect的中央位置
        canvas.drawText(text, start, end, x + horizontalPadding, helper.baseline, paint);
        canvas.restore();
        // The size and colour are restored so text drawn after the span is not affected.
        paint.setTextSize(persistTextSize);
        paint.setColor(textColorPersist);
    }
}
