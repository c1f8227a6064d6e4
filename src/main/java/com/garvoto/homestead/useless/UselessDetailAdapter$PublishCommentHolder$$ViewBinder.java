/*
 * Binds a PublishCommentHolder: bind finds the comment button by id in source and gives it a
 * debouncing click listener that forwards to the holder's onViewClick. No view is stored on the
 * holder.
 */
package com.garvoto.homestead.useless;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class UselessDetailAdapter$PublishCommentHolder$$ViewBinder<T extends UselessDetailAdapter.PublishCommentHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A handled patch skips attaching the listener, so the button then does nothing.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3995, new Class[]{ButterKnife.Finder.class, UselessDetailAdapter.PublishCommentHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        ((View) finder.findRequiredView(source, R.id.btn_comment, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3998, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Empty because bind keeps no references on the holder.
     */
    @Override
    public void unbind(T target) {
    }
}
