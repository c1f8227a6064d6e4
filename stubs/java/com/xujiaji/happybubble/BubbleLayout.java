// Stand-in for HappyBubble's BubbleLayout (not served by any registry): a frame drawn as a rounded
// bubble with a triangular pointer ("look") on one side, pointing at a given spot.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.BOTTOM;
    private int lookPosition = -1;
    private int lookLength;
    private int lookWidth;
    private int bubbleRadius;
    private int bubbleColor = Color.WHITE;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lookLength = (int) (17 * density);
        lookWidth = (int) (17 * density);
        bubbleRadius = (int) (8 * density);
        paint.setColor(bubbleColor);
        paint.setShadowLayer(4 * density, 0, 0, 0x40000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        applyPadding();
    }

    public void setLookLength(int length) {
        lookLength = length;
        applyPadding();
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        paint.setColor(color);
        invalidate();
    }

    public Look getLook() {
        return look;
    }

    /** Puts the pointer on the given side, centred at position (pixels along that side). */
    public void setLook(Look look, int position) {
        this.look = look;
        lookPosition = position;
        applyPadding();
    }

    public int getLookLength() {
        return lookLength;
    }

    private void applyPadding() {
        int base = bubbleRadius / 2 + (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(base + (look == Look.LEFT ? lookLength : 0), base + (look == Look.TOP ? lookLength : 0),
                base + (look == Look.RIGHT ? lookLength : 0), base + (look == Look.BOTTOM ? lookLength : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF body = new RectF(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        float along = horizontal ? w : h;
        float half = lookWidth / 2f;
        float center = lookPosition < 0 ? along / 2f
                : Math.max(bubbleRadius + half, Math.min(along - bubbleRadius - half, lookPosition));
        Path pointer = new Path();
        switch (look) {
            case TOP:
                pointer.moveTo(center - half, body.top);
                pointer.lineTo(center, 0);
                pointer.lineTo(center + half, body.top);
                break;
            case BOTTOM:
                pointer.moveTo(center - half, body.bottom);
                pointer.lineTo(center, h);
                pointer.lineTo(center + half, body.bottom);
                break;
            case LEFT:
                pointer.moveTo(body.left, center - half);
                pointer.lineTo(0, center);
                pointer.lineTo(body.left, center + half);
                break;
            default:
                pointer.moveTo(body.right, center - half);
                pointer.lineTo(w, center);
                pointer.lineTo(body.right, center + half);
                break;
        }
        pointer.close();
        path.op(pointer, Path.Op.UNION);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
