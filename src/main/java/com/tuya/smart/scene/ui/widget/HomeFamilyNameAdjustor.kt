/*
 * Keeps the home name view clear of the other header views by setting its right margin before
 * drawing. On each pre-draw pass it finds the smallest left edge among the listed views that are
 * visible and laid out. It then sets the right margin so the view stops base pixels short of that
 * edge. If the margin changes, that frame is skipped so the new layout is measured first.
 */
package com.tuya.smart.scene.ui.widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.scene.biz.ui.R
import com.tuya.smart.uibizcomponents.home.nav.TYSceneNav
import kotlin.math.min

/**
 * 调整HomeFamilyName的宽度
 */
class HomeFamilyNameAdjustor(private val homeNav: TYSceneNav, private val views: List<View>) :
    ViewTreeObserver.OnPreDrawListener {

    /**
     * Sentinel meaning no visible view was found, since any real left edge is smaller.
     */
    private val largeValue = 999999999

    private val base =
        homeNav.context.resources.getDimensionPixelSize(R.dimen.ty_theme_dimen_p4)

    override fun onPreDraw(): Boolean {
        //homeName 不可见或者宽度或高度小于等于0时，不做调整
        if (homeNav.visibility != View.VISIBLE
            || homeNav.width <= 0 || homeNav.height <= 0
        ) {
            return true
        }
        var minStartPoint: Int = largeValue
        for (view in views) {
            if (view.visibility == View.VISIBLE
                && view.width > 0 && view.height > 0
            ) {
                minStartPoint = min(minStartPoint, view.left)
            }
        }
        //没有可见的视图时不需要调整
        if (minStartPoint == largeValue) {
            return true
        }

        // The cast throws if the view's layout params are not margin params.
        val params = homeNav.layoutParams as ViewGroup.MarginLayoutParams
        val parent = homeNav.parent as View
        // Example: parent width 1080, leftmost view at 900 and base 16 give a margin of 196.
        val rightMargin = parent.width - minStartPoint + base
        //Margin是否调整过了
        if (params.rightMargin != rightMargin) {
            params.rightMargin = rightMargin
            homeNav.layoutParams = params
            L.d("HomeFamilyNameAdjustor", "adjust margin")
            // False cancels this draw. On the next pass the margin already matches, so true is
            // returned and the pass does not repeat.
            return false
        }
        return true
    }

}
