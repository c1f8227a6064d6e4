/*
 * A text view that paints a drawable as a square dot centred in the view, in place of its text,
 * when a drawable and a positive size are set. Both values come from the TimeLineDot styled
 * attributes at construction or from the setters, and onDraw reads them on each draw.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class TimeLineDot extends androidx.appcompat.widget.AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set by the attribute or a setter; while null, onDraw draws only the text.
     */
    private Drawable dot_drawable;
    /**
     * Side length of the dot in pixels; zero or less makes onDraw fall back to the text.
     */
    private int dot_size = 0;


    public TimeLineDot(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public TimeLineDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);

    }

    public TimeLineDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        // When PatchProxy reports the call as supported, the method returns before doing its own
        // work; onDraw and the drawable setters use the same guard.
        if (PatchProxy.proxy(new Object[]{attrs, new Integer(defStyle), new Integer(defStyleRes)}, this, changeQuickRedirect, false, 4728, new Class[]{AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Needed so onDraw runs at all for this view.
        setWillNotDraw(false);
        if (attrs != null) {
            // Index 0 is read as the dot drawable and index 1 as its size; if the size attribute
            // is absent, the size stays 0.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineDot, defStyle, defStyleRes);
            dot_drawable = a.getDrawable(0);
            dot_size = a.getDimensionPixelSize(1, dot_size);
            a.recycle();
        }
    }

    public Drawable getDot_drawable() {
        return dot_drawable;
    }

    public void setDot_drawable(int rid) {
        if (PatchProxy.proxy(new Object[]{new Integer(rid)}, this, changeQuickRedirect, false, 4729, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loads the resource and passes it to the Drawable overload, so the invalidate there still
        // runs.
        setDot_drawable(getContext().getResources().getDrawable(rid));
    }

    public void setDot_drawable(Drawable dot_drawable) {
        if (PatchProxy.proxy(new Object[]{dot_drawable}, this, changeQuickRedirect, false, 4730, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dot_drawable = dot_drawable;
        // Schedules a redraw so the new dot shows.
        invalidate();
    }

    public int getDot_size() {
        return dot_size;
    }

    public void setDot_size(int dot_size) {
        // The new size is used by the next onDraw.
        this.dot_size = dot_size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4731, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text is drawn only on this path; when a dot is drawn, super.onDraw is skipped.
        if (dot_drawable == null || dot_size <= 0) {
            super.onDraw(canvas);
            return;
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int ws = w / 2;
        int hs = h / 2;
        // Example: width 40, height 30, size 10 gives bounds (15, 10, 25, 20); an odd size such as
        // 11 gives a half size of 5, so a 10 px dot.
        int rs = dot_size / 2;

        // Saves the drawable's bounds and restores them after drawing, so other users of the same
        // drawable keep their own bounds.
        Rect rect = dot_drawable.copyBounds();
        dot_drawable.setBounds(ws - rs, hs - rs, ws + rs, hs + rs);
        dot_drawable.draw(canvas);
        dot_drawable.setBounds(rect);
    }
}
