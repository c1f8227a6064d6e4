/*
 * Fills UselessDetailActivity's three view fields from a layout and clears them again, acting as
 * ButterKnife's generated binder for that screen. The untyped bind and unbind from
 * ButterKnife.ViewBinder cast the target and forward to the typed overloads, which do the work.
 * Three of the four methods first ask Robust's PatchProxy whether a patch held in
 * changeQuickRedirect takes over. If it does, they return without running their own body.
 */
package com.garvoto.homestead.useless;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CommentPublishView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 二手物品详情；
 */
public class UselessDetailActivity$$ViewBinder<T extends UselessDetailActivity> implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3966, new Class[]{ButterKnife.Finder.class, UselessDetailActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // findRequiredView fails when the id is missing from source instead of returning null, so
    // after bind each field is non-null. The quoted field string only labels that failure.
    target.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    target.view_comment_publish = (CommentPublishView) finder.castView((View) finder.findRequiredView(source, R.id.view_comment_publish, "field 'view_comment_publish'"), R.id.view_comment_publish, "field 'view_comment_publish'");
  }

  public void unbind(T target) {
    // Drops the view references so the activity no longer holds them; a later bind can set them
    // again.
    target.refresh_layout = null;
    target.recycler_view = null;
    target.view_comment_publish = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3968, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The cast throws if target is not a UselessDetailActivity, so this binder only serves that
    // class and its subclasses.
    bind(finder, (T) (UselessDetailActivity) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3967, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) (UselessDetailActivity) target);
  }
}
