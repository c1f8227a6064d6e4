/*
 * A zero-argument function object that returns a new Handler bound to the main looper on each
 * invoke.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

object HomeActivatorBlockHandler2: Lambda<Handler>(0), Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
