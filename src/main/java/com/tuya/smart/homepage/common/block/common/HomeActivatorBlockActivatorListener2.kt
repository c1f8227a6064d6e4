/*
 * A zero-argument function object whose invoke builds a new HomeActivatorBlockActivatorListener1,
 * passing itself as the argument.
 */
package com.tuya.smart.homepage.common.block.common

import kotlin.jvm.internal.Lambda

class HomeActivatorBlockActivatorListener2(val block: HomeActivatorBlock) :
    Lambda<HomeActivatorBlockActivatorListener1>(0), Function0<HomeActivatorBlockActivatorListener1> {

    override fun invoke(): HomeActivatorBlockActivatorListener1 {
        return HomeActivatorBlockActivatorListener1(this)
    }
}
