/*
 * Copies three views from the fragment's inflated layout into the fragment's package-private
 * fields, and clears them again on unbind. The Object-typed bind and unbind overrides satisfy
 * ButterKnife.ViewBinder and cast to T before they delegate to the typed versions. Every method
 * first asks PatchProxy whether the call is handled elsewhere, and returns at once if it is.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class AboutMeCommunityFragment$$ViewBinder<T extends AboutMeCommunityFragment> implements ButterKnife.ViewBinder {

    /**
     * A static redirect passed to every PatchProxy.proxy call in this class, so all instances
     * share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // If the proxy result reports isSupported, binding stops here and none of the three fields
        // is assigned.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1237, new Class[]{ButterKnife.Finder.class, AboutMeCommunityFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        View view;
        // findRequiredView fails when an id is missing and uses the quoted field description in
        // its message, so a layout that lacks any of these ids cannot bind silently; castView then
        // converts the view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.about_me_hint, "field 'about_me_hint'");
        target.about_me_hint = finder.castView(view, R.id.about_me_hint, "field 'about_me_hint'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout_About_me, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout_About_me, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.about_me_recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.about_me_recyclerView, "field 'recyclerView'");
    }

    /**
     * Nulls the same three fields that bind filled, so the fragment keeps no views once its view
     * hierarchy is gone.
     */
    public void unbind(T target) {
        target.about_me_hint = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1238, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast; target must be an AboutMeCommunityFragment or a subclass.
        unbind((T) target);
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // The proxy check runs here and again in the typed bind, so a supported proxy skips both.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1239, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) target, source);
    }
}
