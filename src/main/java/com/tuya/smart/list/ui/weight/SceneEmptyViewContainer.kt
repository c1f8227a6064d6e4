/*
 * A LinearLayout, required to be match_parent high, that lets PaddingAdjustor place its first
 * child and grows past the offered height only when its content is taller.
 */
package com.tuya.smart.list.ui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class SceneEmptyViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {

        viewTreeObserver.addOnPreDrawListener(PaddingAdjustor(this))

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            throw IllegalArgumentException("")
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(9999, MeasureSpec.AT_MOST))

        // A first pass shorter than the offered size is redone with the real spec, so the box
        // fills it; taller content keeps its own height.
        if (measuredHeight < MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }
}
