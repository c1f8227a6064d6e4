// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.plug;

public enum TabCellPosition {
    CENTER, TOP, BOTTOM, TOP_AND_BOTTOM
}
