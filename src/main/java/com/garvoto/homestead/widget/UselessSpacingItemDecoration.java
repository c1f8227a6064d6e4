/*
 * Sets horizontal gaps for items laid out in spanCount columns. The outer edges of the first and
 * last column get the full spacing and every inner side gets a quarter of it, while top and bottom
 * offsets are left untouched.
 */
package com.garvoto.homestead.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p/>
 * RecylerView的Dencoration均等区分
 */
public class UselessSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;
    /**
     * Number of columns; it must be above zero because it is used as a modulus.
     */
    private int spanCount;


    public UselessSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view,
                parent, state}, this, changeQuickRedirect, false, 4755,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView
                        .State.class},
                void.class).isSupported) {
            return;
        }
        // A view with no adapter position gives -1, so column becomes -1 and both sides get the
        // quarter gap.
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        // A quarter of spacing, rounded down for positive values. For example, spacing 20 and
        // spanCount 3 give left/right gaps of 20/5, 5/5 and 5/20 for columns 0, 1 and 2.
        int s = spacing >> 2;

        if (column == 0) {
            outRect.left = spacing;
        } else {
            outRect.left = s;
        }
        if ((column + 1) < spanCount) {
            outRect.right = s;
        } else {
            outRect.right = spacing;
        }
    }

}
