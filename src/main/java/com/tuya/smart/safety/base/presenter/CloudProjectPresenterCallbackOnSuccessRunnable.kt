/*
 * When run, shows a success view on the presenter's activity, with text from the unbind-success
 * string resource.
 */
package com.tuya.smart.safety.base.presenter

import com.tuya.smart.personal.R
import com.tuya.smart.uispecs.component.ProgressUtils

class CloudProjectPresenterCallbackOnSuccessRunnable(private val presenter: CloudProjectPresenter) :
    Runnable {
    override fun run() {
        ProgressUtils.showSuccView(
            presenter.mActivity,
            presenter.mActivity.getString(
                R.string.ty_unbind_success
            )
        )
    }
}
