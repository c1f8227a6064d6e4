// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.precondition.api;

import android.app.Activity;
import android.content.Intent;
import com.tuya.smart.api.service.MicroService;

public abstract class PreconditionService extends MicroService {
    public abstract void gotoEffectivePeriod(Activity activity, Intent intent, int requestCode);
}
