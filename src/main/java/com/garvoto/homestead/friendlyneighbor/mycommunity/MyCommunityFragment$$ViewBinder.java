/*
 * Binds a MyCommunityFragment to its layout. bind looks up the refresh layout and the recycler
 * view by id and stores them in the fragment's fields, and unbind sets both fields back to null.
 * The Object overloads cast the target and call the typed methods, each after first offering the
 * call to the Robust patch hook.
 */
package com.garvoto.homestead.friendlyneighbor.mycommunity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommunityFragment$$ViewBinder<T extends MyCommunityFragment> implements ButterKnife.ViewBinder {
    /**
     * Robust patch hook; PatchProxy checks it before running each proxied method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If the patch hook reports the call as supported, the bindings below are skipped.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1586, new Class[]{ButterKnife.Finder.class, MyCommunityFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with the quoted field name if this id is missing from the
        // inflated layout.
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout_MyCommunity, "field 'refreshLayout'"), R.id.refreshLayout_MyCommunity, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.my_community_recyclerView, "field 'recyclerView'"), R.id.my_community_recyclerView, "field 'recyclerView'");
    }

    public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1588, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A target that is not a MyCommunityFragment fails here with a ClassCastException.
        bind(finder, (T) ((MyCommunityFragment) target), source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1587, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) ((MyCommunityFragment) target));
    }
}
