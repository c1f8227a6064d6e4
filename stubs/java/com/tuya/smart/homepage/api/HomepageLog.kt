// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.api

import android.util.Log

fun log(tag: String, msg: String) {
    Log.d(tag, msg)
}
