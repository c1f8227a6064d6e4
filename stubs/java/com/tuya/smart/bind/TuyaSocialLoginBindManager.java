// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.bind;

import android.app.Activity;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.personal.utils.GoogleBindCallback;

/** Binding to Google Home or Alexa is a third-party sign-in, not rebuilt: every bind fails. */
public class TuyaSocialLoginBindManager {
    private static final TuyaSocialLoginBindManager INSTANCE = new TuyaSocialLoginBindManager();

    public static TuyaSocialLoginBindManager getInstance() {
        return INSTANCE;
    }

    public void googleBind(Activity activity, String homeId, GoogleBindCallback callback) {
        callback.onError("BIND_UNAVAILABLE", "Google Home binding is not available");
    }

    public void alexaBind(Activity activity, String homeId, ITuyaResultCallback<Boolean> callback) {
        callback.onError("BIND_UNAVAILABLE", "Alexa binding is not available");
    }
}
