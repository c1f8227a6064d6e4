/*
 * Connects an AllCommunitiesfragment to its layout: bind looks up the refresh layout and the list
 * view by resource id and stores them in the fragment's refreshLayout and recyclerView fields, and
 * unbind clears both. The Object-typed ButterKnife.ViewBinder overrides cast the target to T and
 * forward to the typed overloads. Each method with a PatchProxy check returns at once when
 * changeQuickRedirect reports the call as handled.
 */
package com.garvoto.homestead.friendlyneighbor.allcommunities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCommunitiesfragment$$ViewBinder<T extends AllCommunitiesfragment>
        implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1353,
                new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1352,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1351,
                new Class[]{ButterKnife.Finder.class, AllCommunitiesfragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView searches source for the id, and the quoted field name is the text used
        // when the view is missing; castView then converts the view to the field's type.
        target.refreshLayout = (SmartRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.refreshLayout_All, "field 'refreshLayout'"),
                R.id.refreshLayout_All, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.all_community_recyclerView, "field 'recyclerView'"),
                R.id.all_community_recyclerView, "field 'recyclerView'");
    }

    public void unbind(T target) {
        // Clearing both references lets the views be released after unbind; the fragment cannot
        // use them again until the next bind.
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
