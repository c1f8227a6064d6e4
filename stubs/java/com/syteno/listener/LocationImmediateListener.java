// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.listener;

public interface LocationImmediateListener {
    void getLocationResult(double latitude, double longitude);
}
