/*
 * Attaches a DynamicReplyFragment's views from its inflated layout. bind stores the list and input
 * views in the target's fields and sends debounced clicks on the close button to onViewClick.
 * unbind clears the two fields again. bind and the click handler each first ask PatchProxy whether
 * a redirect handles the call.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class DynamicReplyFragment$$ViewBinder<T extends DynamicReplyFragment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // When a redirect set in the static changeQuickRedirect reports isSupported, the call is
        // handled there and none of the binding below runs.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1470, new Class[]{ButterKnife.Finder.class, DynamicReplyFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.recycler_view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
        target.publish_reply_input = finder.castView((View) finder.findRequiredView(source, R.id.publish_reply_input, "field 'publish_reply_input'"), R.id.publish_reply_input, "field 'publish_reply_input'");
        // The rl_close view is only looked up to receive the listener; no field keeps it, so
        // unbind has nothing to clear for it.
        View view = (View) finder.findRequiredView(source, R.id.rl_close, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1473, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycler_view = null;
        target.publish_reply_input = null;
    }
}
