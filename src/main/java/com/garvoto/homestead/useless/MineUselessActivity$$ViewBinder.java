/*
 * Binds the five views MineUselessActivity needs, namely the head image, nickname, community name,
 * RecyclerView and SmartRefreshLayout, from its layout into the activity's fields, and nulls them
 * again on unbind. The Object-typed overrides cast to T and hand off to the typed methods, and
 * every step except the typed unbind first lets Robust's PatchProxy run a patch instead.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineUselessActivity$$ViewBinder<T extends MineUselessActivity> implements ButterKnife.ViewBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3894, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            // Casting to T makes the call resolve to the typed overload below rather than
            // recursing into this one.
            bind(finder, (T) target, source);
        }
    }

    @Override
    public void unbind(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3893, new Class[]{Object.class}, Void.TYPE).isSupported) {
            unbind((T) target);
        }
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3892, new Class[]{ButterKnife.Finder.class, MineUselessActivity.class, Object.class}, Void.TYPE).isSupported) {
            // Each lookup throws if its id is absent from the layout; if one throws, the fields
            // after it stay unassigned.
            target.iv_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'"), R.id.iv_head, "field 'iv_head'");
            target.tv_nick_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'"), R.id.tv_nick_name, "field 'tv_nick_name'");
            target.tv_community_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_community_name, "field 'tv_community_name'"), R.id.tv_community_name, "field 'tv_community_name'");
            target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
            target.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
        }
    }

    public void unbind(T target) {
        // After unbind, activity code that touches any of these views gets a NullPointerException
        // rather than a stale view.
        target.iv_head = null;
        target.tv_nick_name = null;
        target.tv_community_name = null;
        target.rv_list = null;
        target.refresh_layout = null;
    }
}
