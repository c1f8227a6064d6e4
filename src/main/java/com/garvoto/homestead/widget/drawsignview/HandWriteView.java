/*
 * Captures finger strokes into an off-screen ARGB bitmap sized to the view, and onDraw copies that
 * bitmap to the screen. onTouchEvent draws a dot on down. On each move or up it draws a line
 * segment from the previous TimedPoint, with a width that eases toward a target derived from the
 * speed between the two points. onSizeChanged creates the bitmap and keeps earlier strokes. save
 * flattens the strokes onto white and writes PNG bytes to the path.
 */
package com.garvoto.homestead.widget.drawsignview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

/**
 * Signature pad: the finger draws black strokes that get thinner the faster it moves. save()
 * writes the signature as a PNG through SignFileOutputStream.
 */
public class HandWriteView extends View {

    public interface OnDownClick {
        void onDownClick();
    }

    /**
     * Widths in dp, multiplied by the screen density when drawing.
     */
    private static final float MAX_WIDTH_DP = 5f;
    private static final float MIN_WIDTH_DP = 1.5f;
    /** Speeds at or above this (px per ms) draw the thinnest line. */
    private static final float FAST = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created in onSizeChanged. Until the view has a non-zero size, touches are ignored and save
     * throws.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Null between strokes, so moves without a preceding down are ignored.
     */
    private TimedPoint lastPoint;
    /**
     * Stroke width in pixels, carried from segment to segment for easing.
     */
    private float lastWidth;
    /**
     * Set on the first down and cleared only by clear.
     */
    private boolean signed;
    private OnDownClick onDownClick;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnDownClick(OnDownClick onDownClick) {
        this.onDownClick = onDownClick;
    }

    /** Whether anything has been drawn since the last clear. */
    public boolean isSign() {
        return signed;
    }

    public void clear() {
        if (bitmap != null) {
            // Erases to transparent instead of recreating the bitmap, so its size is kept.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        signed = false;
        invalidate();
    }

    /** Writes the signature to path as a PNG, through SignFileOutputStream. */
    public void save(String path) throws IOException {
        if (bitmap == null) {
            throw new IOException("nothing drawn");
        }
        // The stroke bitmap is transparent outside the lines; drawing it over white gives an
        // opaque PNG.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        SignFileOutputStream stream = new SignFileOutputStream(path);
        try {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        } finally {
            // close and recycle run even when compress or flush throws.
            stream.close();
            out.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        // Builds a bitmap for the new size, copies the old strokes at the top-left and frees the
        // old bitmap. Growing keeps the drawing, and shrinking crops it.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapCanvas == null) {
            return false;
        }
        float density = getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the gesture while signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastPoint = new TimedPoint(event.getX(), event.getY());
                lastWidth = MAX_WIDTH_DP * density;
                paint.setStyle(Paint.Style.FILL);
                // The filled dot makes a tap without movement still leave a mark.
                bitmapCanvas.drawCircle(lastPoint.x, lastPoint.y, lastWidth / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
                signed = true;
                if (onDownClick != null) {
                    onDownClick.onDownClick();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (lastPoint == null) {
                    return true;
                }
                TimedPoint point = new TimedPoint(event.getX(), event.getY());
                float speed = Math.min(lastPoint.velocityTo(point), FAST);
                // With speed capped at FAST, the target is (5 - 3.5 * speed / 4) dp: speed 0 gives
                // 5 dp, 2 px/ms gives 3.25 dp, and 4 or more gives 1.5 dp.
                float target = (MAX_WIDTH_DP - (MAX_WIDTH_DP - MIN_WIDTH_DP) * speed / FAST) * density;
                // Ease towards the new width so the stroke does not jump.
                lastWidth = lastWidth * 0.7f + target * 0.3f;
                paint.setStrokeWidth(lastWidth);
                bitmapCanvas.drawLine(lastPoint.x, lastPoint.y, point.x, point.y, paint);
                lastPoint = point;
                // Clearing lastPoint after up ends the stroke, so the next move needs a new down.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    lastPoint = null;
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
