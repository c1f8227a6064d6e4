// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.plug;

public enum ThirdType {
    NONE
}
