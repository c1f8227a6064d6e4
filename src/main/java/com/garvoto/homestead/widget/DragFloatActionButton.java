/*
 * Handles its own touches. ACTION_DOWN marks the button pressed, and moving beyond the touch slop
 * turns the gesture into a drag that moves it inside its parent through setX and setY. ACTION_UP
 * then slides it to the nearer left or right edge, or calls performClick when no drag began.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that the finger can drag around its parent; on release it moves to the nearer
 * side edge. A touch without dragging is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Raw screen coordinates are used because the view itself moves, and coordinates relative to
     * it would shift under the finger. The down* values mark the gesture's start for the slop
     * test; the last* values hold the previous event for step-by-step deltas.
     */
    private float downRawX, downRawY, lastRawX, lastRawY;
    private boolean dragging;
    private final int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so a slow drift that adds up past the slop still
                // starts a drag; once dragging starts, the pressed state is dropped.
                if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging && parent != null) {
                    float x = getX() + event.getRawX() - lastRawX;
                    float y = getY() + event.getRawY() - lastRawY;
                    // Clamped so the button stays wholly inside its parent: with a parent 1080
                    // wide and a button 150 wide, x stays within 0 to 930.
                    setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    if (parent != null) {
                        // Chooses the edge by the button's centre: at x = 600 the centre is 675,
                        // which is past 540, so it slides to 930.
                        float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(toX).setDuration(200).start();
                    }
                } else {
                    performClick();
                }
                return true;
            // A cancelled gesture clears the pressed state but neither clicks nor snaps to an
            // edge.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
