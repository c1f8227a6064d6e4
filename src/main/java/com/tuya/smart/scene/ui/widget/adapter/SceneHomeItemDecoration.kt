/*
 * Sets the horizontal gaps in the scene row. The first item gets the P4 edge inset on its left,
 * every other item gets the P3 spacing, and the last item also gets the edge inset on its right.
 */
package com.tuya.smart.scene.ui.widget.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.theme.TyTheme

class SceneHomeItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Both sizes are read from the theme and converted from dp only on first access.
     */
    private val space by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P3"))
    }

    private val edge by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P4"))
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) {
            outRect.left = edge
        } else {
            outRect.left = space
        }
        if (pos == parent.adapter!!.itemCount - 1) {
            outRect.right = edge
        }
    }
}
