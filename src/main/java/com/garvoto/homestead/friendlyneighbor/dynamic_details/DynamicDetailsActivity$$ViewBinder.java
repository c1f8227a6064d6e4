/*
 * Binds DynamicDetailsActivity's refresh_layout and recycler_view fields to the views with
 * matching ids, and clears both fields on unbind. The Object-typed bind and unbind cast the target
 * to T and delegate to the typed versions. Every method except the typed unbind first hands its
 * arguments and its own method number to PatchProxy.proxy. If changeQuickRedirect holds a patch
 * that supports that number, the patch has already run and the method returns without executing
 * its own body.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailsActivity$$ViewBinder<T extends DynamicDetailsActivity> implements ButterKnife.ViewBinder {
    /**
     * Stays null unless a patch is installed; PatchProxy consults it on each guarded call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public /* bridge */ /* synthetic */ void bind(
            ButterKnife.Finder finder,
            Object target,
            Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1455, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) target, source);
    }

    @Override
    public /* bridge */ /* synthetic */ void unbind(
            Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1454, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1453, new Class[]{ButterKnife.Finder.class, DynamicDetailsActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        View view;
        View view2;
        // findRequiredView fails the bind when the id is absent from the inflated layout. castView
        // then converts the view, and the field name in the message says which binding failed.
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        view2 = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = (SmartRefreshLayout) view2;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        view2 = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = (RecyclerView) view2;
    }

    public void unbind(T target) {
        target.refresh_layout = null;
        target.recycler_view = null;
    }

    public DynamicDetailsActivity$$ViewBinder() {
    }
}
