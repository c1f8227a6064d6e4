// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served by any registry): a text view
// whose characters roll from the old text to the new one, through the added character orders, right
// aligned. Reads android:textSize and android:textColor from the layout.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CharSequence> charOrders = new ArrayList<>();
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private Strategy strategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN);
    private long duration = 750;
    private Interpolator interpolator = new LinearInterpolator();
    private CharSequence text = "";
    private String from = "";
    private float progress = 1f;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int color = Color.BLACK;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            size = a.getDimension(0, size);
            color = a.getColor(1, color);
            a.recycle();
        }
        paint.setTextSize(size);
        paint.setColor(color);
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void setCharStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public void addCharOrder(CharSequence order) {
        charOrders.add(order);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public CharSequence getText() {
        return text;
    }

    /** Rolls from the text shown now to the given text. */
    public void setText(CharSequence newText) {
        from = shownText();
        text = newText == null ? "" : newText;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        for (Animator.AnimatorListener l : listeners) {
            animator.addListener(l);
        }
        requestLayout();
        animator.start();
    }

    /** The characters on screen at this moment. */
    private String shownText() {
        if (progress >= 1f) {
            return text.toString();
        }
        StringBuilder shown = new StringBuilder();
        for (List<Character> path : paths()) {
            shown.append(path.get(Math.min(path.size() - 1, Math.round(progress * (path.size() - 1)))));
        }
        return shown.toString().trim();
    }

    /** One path per column, the shorter text padded with blanks on the left. */
    private List<List<Character>> paths() {
        String to = text.toString();
        int n = Math.max(from.length(), to.length());
        String a = pad(from, n);
        String b = pad(to, n);
        List<List<Character>> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            paths.add(strategy.path(a.charAt(i), b.charAt(i), charOrders));
        }
        return paths;
    }

    private static String pad(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = s.length(); i < n; i++) {
            b.append(' ');
        }
        return b.append(s).toString();
    }

    private float charWidth() {
        return paint.measureText("0");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int columns = Math.max(from.length(), text.length());
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(columns * charWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<List<Character>> paths = paths();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float cw = charWidth();
        float x = getWidth() - getPaddingRight() - paths.size() * cw;
        int sign = strategy.getDirection() == Direction.SCROLL_DOWN ? 1 : -1;
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getPaddingTop() + lineHeight);
        for (List<Character> path : paths) {
            float position = progress * (path.size() - 1);
            int index = (int) Math.floor(position);
            float fraction = position - index;
            String current = String.valueOf(path.get(index));
            canvas.drawText(current, x + (cw - paint.measureText(current)) / 2, baseline + sign * fraction * lineHeight, paint);
            if (index + 1 < path.size() && fraction > 0) {
                String next = String.valueOf(path.get(index + 1));
                canvas.drawText(next, x + (cw - paint.measureText(next)) / 2,
                        baseline + sign * (fraction - 1) * lineHeight, paint);
            }
            x += cw;
        }
        canvas.restore();
    }
}
