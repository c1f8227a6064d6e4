// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.familylist.api;

import android.app.Activity;
import android.view.View;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsFamilyListService extends MicroService {
    public abstract void show(Activity activity, View anchor);
}
