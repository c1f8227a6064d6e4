/*
 * Binds the activity's four view fields to views found by id in the inflated layout, and clears
 * them again. bind looks up each view through the ButterKnife Finder and casts it to the field's
 * type. It also wires clicks on the reply container to onViewClicked. unbind sets the same four
 * fields back to null. Both methods first let PatchProxy check for an installed Robust patch, and
 * they return early when the patch handles the call.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CommentPublishView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicCommentActivity$$ViewBinder<T extends DynamicCommentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when an id is absent from source, so
        // all four ids must exist in the layout.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1433, new Class[]{ButterKnife.Finder.class, DynamicCommentActivity.class, Object.class}, Void.TYPE).isSupported) return;
        View view;
        target.refresh_layout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
        target.recycler_view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
        // The reply container is held in a local so that one instance receives both the field
        // assignment and the click listener.
        view = (View) finder.findRequiredView(source, R.id.reply_fragment_container, "field 'reply_fragment_container' and method 'onViewClicked'");
        target.reply_fragment_container = finder.castView(view, R.id.reply_fragment_container, "field 'reply_fragment_container'");
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1436, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onViewClicked(p0);
            }
        });
        target.publish_reply_input = finder.castView((View) finder.findRequiredView(source, R.id.publish_reply_input, "field 'publish_reply_input'"), R.id.publish_reply_input, "field 'publish_reply_input'");
    }

    @Override
    public void unbind(T target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1434, new Class[]{Object.class}, Void.TYPE).isSupported) return;
        // Only the fields are cleared; the click listener set in bind stays on the container view.
        target.refresh_layout = null;
        target.recycler_view = null;
        target.reply_fragment_container = null;
        target.publish_reply_input = null;
    }

    /**
     * Hook field that PatchProxy reads in bind and unbind to decide whether a patch takes over the
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
