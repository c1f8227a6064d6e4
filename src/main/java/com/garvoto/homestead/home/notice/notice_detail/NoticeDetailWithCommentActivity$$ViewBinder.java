/*
 * Binds three views from the activity's layout into its fields by resource ID, and clears them
 * again. bind looks up each required view through the ButterKnife finder and casts it to the
 * field's type. unbind sets the same three fields to null, so the activity must not touch them
 * after unbinding.
 */
package com.garvoto.homestead.home.notice.notice_detail;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class NoticeDetailWithCommentActivity$$ViewBinder<T extends NoticeDetailWithCommentActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When the patch proxy reports this call as handled, all three lookups are skipped and the
    // fields keep their previous values.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1958, new Class[]{ButterKnife.Finder.class, NoticeDetailWithCommentActivity.class, Object.class}, void.class).isSupported) {
      return;
    }

    target.refresh_layout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    target.recycler_view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    target.view_comment_publish = finder.castView(finder.findRequiredView(source, R.id.view_comment_publish, "field 'view_comment_publish'"), R.id.view_comment_publish, "field 'view_comment_publish'");
  }

  @Override
  public void unbind(T target) {
    target.refresh_layout = null;
    target.recycler_view = null;
    target.view_comment_publish = null;
  }
}
