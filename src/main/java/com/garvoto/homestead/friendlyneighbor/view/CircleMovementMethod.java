/*
 * Replaces LinkMovementMethod's touch handling for a TextView's Spannable text. On ACTION_DOWN it
 * finds the ClickableSpan under the touch and lays two temporary spans over it to mark it pressed.
 * ACTION_UP, ACTION_CANCEL or a move off that span call release, which removes the overlays. The
 * click fires only when the finger lifts on the same span it went down on. The press state lives
 * in three instance fields, so one instance shared by several TextViews can track only one press
 * at a time.
 */
package com.garvoto.homestead.friendlyneighbor.view;

import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for the comment lines: a ClickableSpan under the finger shows pressed (its text
 * in pressedTextColor on a light tint of pressedBackgroundColor) and gets the click when the
 * finger lifts on it. A touch outside every span is left to the view itself.
 */
public class CircleMovementMethod extends LinkMovementMethod {

    private final int pressedTextColor;
    private final int pressedBackgroundColor;
    /**
     * The span picked on the last DOWN, or null when nothing is pressed. textSpan and
     * backgroundSpan are the overlays that release must remove from the buffer.
     */
    private ClickableSpan pressedSpan;
    private ForegroundColorSpan textSpan;
    private BackgroundColorSpan backgroundSpan;

    public CircleMovementMethod(int pressedTextColor, int pressedBackgroundColor) {
        this.pressedTextColor = pressedTextColor;
        // A light tint, so the pressed text stays readable.
        this.pressedBackgroundColor = Color.argb(0x33, Color.red(pressedBackgroundColor),
                Color.green(pressedBackgroundColor), Color.blue(pressedBackgroundColor));
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                int start = buffer.getSpanStart(pressedSpan);
                int end = buffer.getSpanEnd(pressedSpan);
                textSpan = new ForegroundColorSpan(pressedTextColor);
                backgroundSpan = new BackgroundColorSpan(pressedBackgroundColor);
                buffer.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                buffer.setSpan(backgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Returning true claims the gesture, so the following MOVE and UP events come back
                // to this method.
                return true;
            }
            // A DOWN outside every span returns false, so the TextView or its parent can handle
            // the touch, for example as a click on the whole item.
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = spanAt(widget, buffer, event);
            // Copied before release, because release sets pressedSpan to null.
            ClickableSpan pressed = pressedSpan;
            release(buffer);
            if (pressed != null && span == pressed) {
                pressed.onClick(widget);
                return true;
            }
            // If the finger lifts off the span without a MOVE having released it first, the event
            // is still consumed but no click fires. After such a release, pressed is null and
            // false is returned.
            return pressed != null;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            release(buffer);
            return false;
        }
        // Moving off the span releases it. Moving back does not press it again, because only DOWN
        // sets pressedSpan.
        if (action == MotionEvent.ACTION_MOVE && pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
            release(buffer);
        }
        return pressedSpan != null;
    }

    private void release(Spannable buffer) {
        if (textSpan != null) {
            buffer.removeSpan(textSpan);
        }
        if (backgroundSpan != null) {
            buffer.removeSpan(backgroundSpan);
        }
        textSpan = null;
        backgroundSpan = null;
        pressedSpan = null;
        // Also clears any text selection left in the buffer.
        Selection.removeSelection(buffer);
    }

    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        if (widget.getLayout() == null) {
            return null;
        }
        // Converts the touch point to layout coordinates by removing the padding and adding the
        // scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        // Without this bound, a touch in the blank space past the end of a line would map to the
        // nearest offset and could hit a span that ends that line.
        if (x < widget.getLayout().getLineLeft(line) || x > widget.getLayout().getLineRight(line)) {
            return null;
        }
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When spans overlap at the offset, the first one returned wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
