// Stand-in for EasingInterpolator's com.daasuu.ei.Ease (not served by any registry; the served ShineButton
// calls it): the easing curve ShineButton animates with.
package com.daasuu.ei;

public enum Ease {
    /** Quartic ease-out: 1 - (1 - t)^4. */
    QUART_OUT
}
