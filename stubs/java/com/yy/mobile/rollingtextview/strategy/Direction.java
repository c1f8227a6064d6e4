// Stand-in for RollingTextView's strategy.Direction (not served by any registry): which way the
// characters roll.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    /** The next character comes in from below. */
    SCROLL_UP,
    /** The next character comes in from above. */
    SCROLL_DOWN
}
