/*
 * Binds MainActivity's views to its fields and wires their click handling. The untyped bind and
 * unbind cast the target and forward to the typed overloads, which look up each view by resource
 * id in the source. Every click listener routes to the single target.onViewClicked(view), so that
 * method must tell views apart by their id. unbind clears the fields but leaves the listeners
 * attached to the views, and those listeners still hold the target.
 */
package com.garvoto.homestead.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.DragFloatActionButton;

/**
 * T is bounded by MainActivity so the typed overloads can write its view fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2756, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            // The cast is unchecked; a target that is not a MainActivity fails with
            // ClassCastException here rather than at compile time.
            bind(finder, (T) target, source);
        }
    }

    /**
     * Forwards to the typed unbind with the same unchecked cast as bind.
     */
    public void unbind(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2755, new Class[]{Object.class}, Void.TYPE).isSupported) {
            unbind((T) target);
        }
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2754, new Class[]{ButterKnife.Finder.class, MainActivity.class, Object.class}, Void.TYPE).isSupported) {
            // findRequiredView fails with an error built from the description string when the id
            // is missing from the layout, so every id bound here must exist. castView fails the
            // same way when the view has the wrong type.
            View view = (View) finder.findRequiredView(source, R.id.main_home, "field 'main_home' and method 'onViewClicked'");
            target.main_home = (TextView) finder.castView(view, R.id.main_home, "field 'main_home'");
            // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on
            // the next main-thread pass, so a fast double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View view) {
                    // Each listener class carries its own changeQuickRedirect and checks it before
                    // forwarding the clicked view unchanged.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2757, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(view);
                    }
                }
            });
            // main_shop is typed View, so it is stored straight from findRequiredView with no
            // castView check.
            target.main_shop = (View) finder.findRequiredView(source, R.id.main_shop, "field 'main_shop' and method 'onViewClicked'");
            target.main_shop.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2758, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(view);
                    }
                }
            });
            View view2 = (View) finder.findRequiredView(source, R.id.main_friendly_neighbor, "field 'main_friendly_neighbor' and method 'onViewClicked'");
            target.main_friendly_neighbor = (LinearLayout) finder.castView(view2, R.id.main_friendly_neighbor, "field 'main_friendly_neighbor'");
            view2.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2759, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(view);
                    }
                }
            });
            // main_bottom_ll, main_friendly_neighbor_new, ad_view and main_shop_new are bound as
            // fields only and get no click listener.
            target.main_bottom_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_bottom_ll, "field 'main_bottom_ll'"), R.id.main_bottom_ll, "field 'main_bottom_ll'");
            target.main_friendly_neighbor_new = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.main_friendly_neighbor_new, "field 'main_friendly_neighbor_new'"), R.id.main_friendly_neighbor_new, "field 'main_friendly_neighbor_new'");
            View view3 = (View) finder.findRequiredView(source, R.id.main_mine, "field 'main_mine' and method 'onViewClicked'");
            target.main_mine = (TextView) finder.castView(view3, R.id.main_mine, "field 'main_mine'");
            view3.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2760, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(view);
                    }
                }
            });
            // main_xuanfu must be a DragFloatActionButton in the layout, or castView fails.
            View view4 = (View) finder.findRequiredView(source, R.id.main_xuanfu, "field 'main_xuanfu' and method 'onViewClicked'");
            target.main_xuanfu = (DragFloatActionButton) finder.castView(view4, R.id.main_xuanfu, "field 'main_xuanfu'");
            view4.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2761, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(view);
                    }
                }
            });
            target.ad_view = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'"), R.id.ad_view, "field 'ad_view'");
            target.main_shop_new = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_shop_new, "field 'main_shop_new'"), R.id.main_shop_new, "field 'main_shop_new'");
            ((View) finder.findRequiredView(source, R.id.main_qrCode, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // main_qrCode is looked up only to attach this listener. MainActivity keeps no
                // field for it, so unbind has nothing to clear for it.
                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2762, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(view);
                    }
                }
            });
        }
    }

    /**
     * Nulls the nine fields that bind assigned; the views themselves and their listeners are left
     * as they are.
     */
    public void unbind(T target) {
        target.main_home = null;
        target.main_shop = null;
        target.main_friendly_neighbor = null;
        target.main_bottom_ll = null;
        target.main_friendly_neighbor_new = null;
        target.main_mine = null;
        target.main_xuanfu = null;
        target.ad_view = null;
        target.main_shop_new = null;
    }
}
