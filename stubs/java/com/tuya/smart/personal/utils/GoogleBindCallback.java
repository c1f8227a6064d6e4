// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.utils;

import android.content.Context;
import android.os.Bundle;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean;
import com.tuya.smart.uispecs.component.ProgressUtils;

public class GoogleBindCallback implements ITuyaResultCallback<Boolean> {
    private final Context context;
    private final SingleServiceBean bean;

    public GoogleBindCallback(Context context, SingleServiceBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Boolean result) {
        ProgressUtils.hideLoadingViewInPage();
    }

    /** As for Alexa: when binding fails, the service's web page opens instead. */
    @Override
    public void onError(String errorCode, String errorMessage) {
        ProgressUtils.hideLoadingViewInPage();
        Bundle params = new Bundle();
        params.putString("Uri", bean.getUrl());
        UrlRouter.execute(UrlRouter.makeBuilder(context, "tuyaweb", params));
    }
}
