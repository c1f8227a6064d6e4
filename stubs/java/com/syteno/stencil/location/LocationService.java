// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.location;

import com.syteno.listener.LocationImmediateListener;
import com.tuya.smart.api.service.MicroService;

public abstract class LocationService extends MicroService {
    public abstract void getLocationImmediate(LocationImmediateListener listener);
}
