/*
 * Butter Knife view binder for HealthyWatchIndexActivity. bind finds the fl_back view in the
 * source and attaches a debouncing click listener that calls the activity's onViewClicked with the
 * tapped view. The Object-typed bind and unbind required by ButterKnife.ViewBinder cast their
 * target to T and delegate to the typed versions. Before its own body, each method first asks
 * PatchProxy whether a patch replaces it.
 */
package com.garvoto.homestead.healthy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HealthyWatchIndexActivity$$ViewBinder<T extends HealthyWatchIndexActivity> implements ButterKnife.ViewBinder {
    
    public static ChangeQuickRedirect changeQuickRedirect;// patch标志变量


    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect,
                false, 1717, new Class[]{ButterKnife.Finder.class, HealthyWatchIndexActivity
                .class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1717, new Class[]{ButterKnife.Finder.class, HealthyWatchIndexActivity.class, Object.class}, Void.TYPE);
            return;
        } else {
            View view;
            // findRequiredView throws, naming method 'onViewClicked' in its message, when fl_back
            // is absent instead of returning null.
            view = finder.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
            ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // DebouncingOnClickListener passes clicks to doClick only when they do not follow
                // too closely on one it already passed on, so rapid taps close the activity once.
                @Override public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false,
                            1720, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 1720, new Class[]{View.class}, Void.TYPE);
                        return;
                    } else {
                        // target is final so this listener can capture it; the view is passed on
                        // so onViewClicked can switch on its id.
                        target.onViewClicked(p0);
                    }
                }
            });
        }

    }

    public void unbind(T target) {
    }

    @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect,
                false, 1719, new Class[]{ButterKnife.Finder.class, Object.class, Object.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1719, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE);
            return;
        } else {
            // Casting to T checks that the target is a HealthyWatchIndexActivity and throws
            // ClassCastException otherwise.
            bind(finder, (T) target, source);
        }

    }

    @Override public void unbind(Object target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 1718,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 1718, new Class[]{Object.class}, Void.TYPE);
            return;
        } else {
            // Same cast-and-delegate step as the Object-typed bind.
            unbind((T) target);
        }

    }
}
