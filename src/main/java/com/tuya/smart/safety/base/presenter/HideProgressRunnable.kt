/*
 * A stateless singleton Runnable that hides any shown success or failure view.
 */
package com.tuya.smart.safety.base.presenter

import com.tuya.smart.uispecs.component.ProgressUtils

object HideProgressRunnable : Runnable {
    override fun run() {
        ProgressUtils.hideSuccAndFailView()
    }
}
