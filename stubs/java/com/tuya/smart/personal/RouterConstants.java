// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal;

public final class RouterConstants {
    public static String getUri(String name) {
        return name;
    }
}
