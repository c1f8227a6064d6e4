/*
 * Wires FangDongLaiWebFragment's two toolkit views to its click handler after the base web-view
 * binder has run. Each bind and unbind overload that takes a wider target type casts it and
 * forwards to the typed version, so the binding work happens in one place. Every method, the click
 * callbacks included, first asks PatchProxy whether changeQuickRedirect handles the call, and
 * returns early if so.
 */
package com.garvoto.homestead;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.base.BaseWebViewFragment;
import com.garvoto.homestead.base.BaseWebViewFragment$$ViewBinder;

public class FangDongLaiWebFragment$$ViewBinder<T extends FangDongLaiWebFragment> extends BaseWebViewFragment$$ViewBinder {
    /**
     * Shared by every method of this binder. When PatchProxy reports a call as supported through
     * it, the body below that check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, BaseWebViewFragment target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 141, new Class[]{ButterKnife.Finder.class, BaseWebViewFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The generic cast is unchecked, so a target that is not a FangDongLaiWebFragment fails on
        // the explicit cast with ClassCastException before the typed bind runs.
        bind(finder, (T) (FangDongLaiWebFragment) target, source);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 138, new Class[]{ButterKnife.Finder.class, FangDongLaiWebFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base binder runs first. Both toolkit views are then looked up with findRequiredView,
        // which throws if the layout lacks them; the string names the handler in that error. Both
        // listeners debounce rapid repeat clicks and pass the clicked view to
        // target.onViewClicked, which tells the two apart by id.
        super.bind(finder, target, source);
        ((View) finder.findRequiredView(source, R.id.ll_tool_kit_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 144, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_tool_kit_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 145, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    public void unbind(T target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 139, new Class[]{FangDongLaiWebFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // This class binds only click listeners and keeps no fields of its own, so unbinding just
        // runs the base binder's cleanup.
        super.unbind(target);
    }

    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 143, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (FangDongLaiWebFragment) target, source);
    }

    public void unbind(BaseWebViewFragment target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 140, new Class[]{BaseWebViewFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same cast-and-forward as the other overloads, so a wrongly typed target fails here with
        // ClassCastException.
        unbind((T) (FangDongLaiWebFragment) target);
    }

    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 142, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (FangDongLaiWebFragment) target);
    }
}
