/*
 * Connects HousekeeperFragment's two view fields to the inflated layout through ButterKnife. bind
 * looks each view up by id as a required view, casts it and assigns it to the target, and unbind
 * clears both fields. Robust's PatchProxy is consulted first, and when it reports a patch as
 * supported, bind returns without touching the fields.
 */
package com.garvoto.homestead.housekeeper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HousekeeperFragment$$ViewBinder<T extends HousekeeperFragment> implements ButterKnife.ViewBinder<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HousekeeperFragment$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2140, new Class[]{ButterKnife.Finder.class, HousekeeperFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.conversation_vp = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.conversation_vp, "field 'conversation_vp'"), R.id.conversation_vp, "field 'conversation_vp'");
        target.housekeeper_rv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.housekeeper_rv, "field 'housekeeper_rv'"), R.id.housekeeper_rv, "field 'housekeeper_rv'");
    }

    /**
     * Nulls both fields, so after unbind the fragment holds none of these views.
     */
    public void unbind(T target) {
        target.conversation_vp = null;
        target.housekeeper_rv = null;
    }
}
