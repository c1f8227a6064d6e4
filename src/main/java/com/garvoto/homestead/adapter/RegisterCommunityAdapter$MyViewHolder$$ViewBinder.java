/*
 * Binds the two views of a RegisterCommunityAdapter.MyViewHolder through ButterKnife. The
 * Object-typed bind and unbind entry points cast the target and delegate to the typed overloads.
 * Those overloads look up tv_community_name and bg_click in the source and store them in the
 * holder's fields, or clear them again.
 */
package com.garvoto.homestead.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class RegisterCommunityAdapter$MyViewHolder$$ViewBinder<T extends RegisterCommunityAdapter.MyViewHolder> implements ButterKnife.ViewBinder {
    /**
     * Left null here. Each PatchProxy.proxy call below receives it, and when that call reports
     * isSupported the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 443, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (RegisterCommunityAdapter.MyViewHolder) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 442, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (RegisterCommunityAdapter.MyViewHolder) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 441, new Class[]{ButterKnife.Finder.class, RegisterCommunityAdapter.MyViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails on a missing id instead of returning null, and castView checks
        // that the view can be a TextView. The quoted field name only labels the error messages.
        target.tv_community_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_community_name, "field 'tv_community_name'"), R.id.tv_community_name, "field 'tv_community_name'");
        target.bg_click = (View) finder.findRequiredView(source, R.id.bg_click, "field 'bg_click'");
    }

    /**
     * Not patch-guarded. Clearing both fields drops the holder's references to the row's views
     * once it is unbound.
     */
    public void unbind(T target) {
        target.tv_community_name = null;
        target.bg_click = null;
    }
}
