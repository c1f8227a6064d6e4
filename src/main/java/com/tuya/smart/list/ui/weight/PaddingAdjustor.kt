/*
 * Before each draw, keeps the group's first child placed so the free height above it is 0.4 times
 * the free height below, and cancels any draw in which it had to change the margin.
 */
package com.tuya.smart.list.ui.weight

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.tuya.smart.android.common.utils.L

class PaddingAdjustor(private val viewGroup: ViewGroup) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (viewGroup.childCount < 1) {
            return true
        }
        val groupHeight = viewGroup.height
        val targetView = viewGroup.getChildAt(0)
        val childHeight = targetView.height
        val remainingHeight = groupHeight - childHeight
        val layoutParams = targetView.layoutParams as ViewGroup.MarginLayoutParams

        // For a 1000 px group and a 300 px child: 700 × 0.4 / 1.4 = 200 above, 500 below.
        val topMargin = (remainingHeight * 0.4 / (1 + 0.4)).toInt()

        if (layoutParams.topMargin != topMargin) {
            L.d("HomePageEmptyViewContainer", "adjust top padding")
            layoutParams.topMargin = topMargin
            targetView.layoutParams = layoutParams
            return false
        }

        return true
    }

}
