// Stand-in for NiceImageView (com.shehuan.niv, not served by any registry): an ImageView clipped to a
// circle or to rounded corners. The layout attributes is_circle (boolean) and corner_radius (dimension)
// are read by name.
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class NiceImageView extends ImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final Path clip = new Path();
    private boolean isCircle;
    private float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            isCircle = attrs.getAttributeBooleanValue(APP_NS, "is_circle", false);
            cornerRadius = dimension(attrs.getAttributeValue(APP_NS, "corner_radius"));
        }
    }

    /** Reads a dimension given as "8dp", "8sp" or "8px" (or a plain number of pixels). */
    private float dimension(String value) {
        if (value == null) {
            return 0;
        }
        try {
            int unit = TypedValue.COMPLEX_UNIT_PX;
            if (value.endsWith("dp") || value.endsWith("dip")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
            } else if (value.endsWith("sp")) {
                unit = TypedValue.COMPLEX_UNIT_SP;
            }
            float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
            return TypedValue.applyDimension(unit, number, getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isCircle && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        float w = getWidth();
        float h = getHeight();
        if (isCircle) {
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
