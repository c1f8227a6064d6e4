// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.safety.base.presenter;

import android.app.Activity;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

public class CloudProjectPresenter extends BasePresenter {
    public Activity mActivity;

    public CloudProjectPresenter(Activity activity) {
        super(activity);
        mActivity = activity;
    }
}
