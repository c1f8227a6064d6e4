/*
 * Binds the six TextView fields of LoginChoosePropertyAdapter.MyViewHolder to views found by id
 * under a source, and clears them again. bind must run before the holder's updateView reads those
 * fields. unbind drops the references so the holder no longer points at the views. Both methods
 * first let a Robust patch in changeQuickRedirect take over the call.
 */
package com.garvoto.homestead.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class LoginChoosePropertyAdapter$MyViewHolder$$ViewBinder<T extends LoginChoosePropertyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginChoosePropertyAdapter$MyViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 397, new Class[]{ButterKnife.Finder.class, LoginChoosePropertyAdapter.MyViewHolder.class, Object.class}, void.class).isSupported) {
            return;
        } else {
            // findRequiredView fails with the quoted field description when the id is missing
            // under source, and castView fails when the found view is not a TextView, so binding
            // stops at the first missing or mistyped view.
            target.community_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.community_name, "field 'community_name'"), R.id.community_name, "field 'community_name'");
            target.tv_user_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
            target.tv_phone_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'"), R.id.tv_phone_num, "field 'tv_phone_num'");
            target.tv_build_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_num, "field 'tv_build_num'"), R.id.tv_build_num, "field 'tv_build_num'");
            target.tv_unit_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_num, "field 'tv_unit_num'"), R.id.tv_unit_num, "field 'tv_unit_num'");
            target.tv_room_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room_num, "field 'tv_room_num'"), R.id.tv_room_num, "field 'tv_room_num'");
        }
    }

    @Override
    public void unbind(T target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 398, new Class[]{Object.class}, void.class).isSupported) {
            return;
        } else {
            // After this the holder's fields are null, so calling updateView on it before binding
            // again would fail at its first setText.
            target.community_name = null;
            target.tv_user_name = null;
            target.tv_phone_num = null;
            target.tv_build_num = null;
            target.tv_unit_num = null;
            target.tv_room_num = null;
        }
    }
}
