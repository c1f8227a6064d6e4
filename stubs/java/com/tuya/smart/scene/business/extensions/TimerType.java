// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.business.extensions;

/** Repeat modes as 7 flags, Sunday first. */
public enum TimerType {
    MODE_REPEAT_WEEKDAY("0111110"), MODE_REPEAT_WEEKEND("1000001"), MODE_REPEAT_EVERYDAY("1111111"), MODE_REPEAT_ONCE("0000000");

    private final String type;

    TimerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
