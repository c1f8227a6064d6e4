/*
 * ButterKnife binder that runs the superclass binder first, then gives the two toolbar views click
 * listeners that both call the target's onViewClicked, which tells the views apart by id.
 */
package com.garvoto.homestead;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FangDongLaiWebActivity$$ViewBinder<T extends FangDongLaiWebActivity> extends WebpagePreviewActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the layout lacks this id, so the layout must contain both
        // views.
        view = finder.findRequiredView(source, R.id.ll_tool_kit_left, "method 'onViewClicked'");
        // Drops further clicks until the listener re-enables itself on the main thread, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tool_kit_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * No fields were set here, so unbinding only needs the superclass.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
    }
}
