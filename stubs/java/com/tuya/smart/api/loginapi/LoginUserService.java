// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.loginapi;

import android.content.Context;
import com.tuya.smart.api.service.MicroService;

public abstract class LoginUserService extends MicroService {
    public abstract void gotoCompleteUserInfoViewController(Context context);

    public abstract boolean isTemporaryUser();
}
