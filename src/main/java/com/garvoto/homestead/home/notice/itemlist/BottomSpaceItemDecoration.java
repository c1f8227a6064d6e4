/*
 * Adds spaceHeight below every item on a RecyclerView's last row, and above every item on row
 * index 1. Rows are found by dividing positions by the span count that the layout manager gives.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int spaceHeight = 0;

    public BottomSpaceItemDecoration(int spaceHeight) {
        this.spaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 1882, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The total comes from the RecyclerView state, while the item's own place is its layout
        // position.
        int itemCount = state.getItemCount();
        int childAdapterPosition = parent.getChildLayoutPosition(view);
        //一行多少个
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid test must sit inside the
        // linear one; a plain linear list counts one item per row.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager instanceof GridLayoutManager) {
                spanCount =((GridLayoutManager) layoutManager).getSpanCount();
            }else{
                spanCount = 1;
            }
        }

        //总共有多少行
        int lineCount = getLineIndex(itemCount - 1, spanCount) + 1;
        /**
         * 最后一行添加spaceHeight bottom，行号为1的行添加spaceHeight top
         * lineIndex先求得当前childAdapterPosition在第几行
         */
        int lineIndex = getLineIndex(childAdapterPosition, spanCount);
        // With 10 items and 3 spans, lineCount is 9/3+1 = 4, so position 9 (row 3) gets bottom
        // space, and positions 3 to 5 (row 1) get top space.
        if(lineIndex+1==lineCount){
            outRect.bottom = spaceHeight;
        }
        if(lineIndex==1){
            outRect.top = spaceHeight;
        }
    }

    /**
     * Integer division gives a zero-based row: with 3 spans, positions 0 to 2 map to 0 and 3 to 5
     * map to 1.
     */
    private int getLineIndex(int childAdapterPosition, int spanCount) {
        return childAdapterPosition / spanCount;
    }
}
