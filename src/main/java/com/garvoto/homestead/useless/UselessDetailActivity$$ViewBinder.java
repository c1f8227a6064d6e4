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
  /**
   * Each method below first asks PatchProxy; when the result reports isSupported, the method
   * returns before running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(ButterKnife.Finder finder, T t, Object obj) {
    if (PatchProxy.proxy(new Object[]{finder, t, obj}, this, changeQuickRedirect, false, 3966, new Class[]{ButterKnife.Finder.class, UselessDetailActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // findRequiredView fails, naming the field, if the layout has no view with this id. All three
    // ids must exist in the activity's layout.
    t.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(obj, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    t.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    t.view_comment_publish = (CommentPublishView) finder.castView((View) finder.findRequiredView(obj, R.id.view_comment_publish, "field 'view_comment_publish'"), R.id.view_comment_publish, "field 'view_comment_publish'");
  }

  public void unbind(T t) {
    // Clearing the fields stops the activity from holding views after unbind.
    t.refresh_layout = null;
    t.recycler_view = null;
    t.view_comment_publish = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object obj, Object obj2) {
    if (PatchProxy.proxy(new Object[]{finder, obj, obj2}, this, changeQuickRedirect, false, 3968, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    bind(finder, (T) (UselessDetailActivity) obj, obj2);
  }

  @Override
  public void unbind(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3967, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) (UselessDetailActivity) obj);
  }
}
