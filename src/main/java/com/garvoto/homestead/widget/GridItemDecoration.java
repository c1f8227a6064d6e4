/*
 * Draws a divider between consecutive items of a RecyclerView list. getItemOffsets reserves size()
 * pixels after each item except the last: below it in VERTICAL, to its right otherwise. onDraw
 * paints the drawable into that gap after each visible child except the last one on screen. Both
 * methods use size(), which reads the divider's intrinsic height or width depending on
 * orientation.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the rows (VERTICAL) or the columns (HORIZONTAL) of a list;
 * the theme's list divider until setDrawable gives another one.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Compared with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;

    public GridItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Reads the theme's android:listDivider. The TypedArray has to be recycled once the
        // drawable is taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    /**
     * Returns 0 with no drawable, so no gap is reserved. Otherwise it returns at least 1 px,
     * because a drawable such as a plain colour reports an intrinsic size of -1.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == RecyclerView.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getChildCount();
        // Stops at count - 1, so no divider is drawn after the last visible child.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom();
                // Spans the parent's width inside its padding and starts at the child's bottom
                // edge, filling the gap that getItemOffsets left.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Skips views without an adapter position (-1) and the last item, so the list ends without
        // a trailing gap.
        if (adapter == null || position < 0 || position == adapter.getItemCount() - 1) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = size();
        } else {
            outRect.right = size();
        }
    }
}
