// Stand-in for RollingTextView's strategy.Strategy (not served by any registry): how one character rolls
// to the next. SameDirectionAnimation always rolls forward through the character order, in one direction.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

public class Strategy {
    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    public static Strategy SameDirectionAnimation(Direction direction) {
        return new Strategy(direction);
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * The characters shown on the way from one character to another: forward through the order (wrapping
     * round at its end) when both are in it, else just the two.
     */
    public List<Character> path(char from, char to, List<CharSequence> orders) {
        List<Character> path = new ArrayList<>();
        path.add(from);
        if (from == to) {
            return path;
        }
        for (CharSequence order : orders) {
            String s = order.toString();
            int a = s.indexOf(from);
            int b = s.indexOf(to);
            if (a >= 0 && b >= 0) {
                for (int i = (a + 1) % s.length(); ; i = (i + 1) % s.length()) {
                    path.add(s.charAt(i));
                    if (i == b) {
                        return path;
                    }
                }
            }
        }
        path.add(to);
        return path;
    }
}
