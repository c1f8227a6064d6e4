/*
 * Connects the fragment's fields to its inflated layout: bind stores the service list view and the
 * add button on the target and sends add-button clicks to onViewClicked, and unbind clears both
 * fields.
 */
package com.garvoto.homestead.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class CommunityChatFragment$$ViewBinder<T extends CommunityChatFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given field when the id is absent, so
        // the layout must contain both ids.
        view = finder.findRequiredView(source, R.id.quick_features_rv,
                "field 'quick_features_rv'");
        target.quick_features_rv = finder.castView(view, R.id.quick_features_rv,
                "field 'quick_features_rv'");
        view = finder.findRequiredView(source, R.id.fl_add, "field 'fl_add' and method 'onViewClicked'");
        target.fl_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.quick_features_rv = null;
        target.fl_add = null;
    }
}
