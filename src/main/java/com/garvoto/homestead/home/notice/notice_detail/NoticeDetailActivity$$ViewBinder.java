/*
 * Looks up the four views of NoticeDetailActivity by resource id, stores them in its fields, and
 * clears them again on unbind.
 */
package com.garvoto.homestead.home.notice.notice_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * findRequiredView fails with an error naming the quoted field if an id is absent from source,
   * so the layout must contain all four ids.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder,target,source}, this, changeQuickRedirect, false, 1937, new Class[]{ButterKnife.Finder.class, NoticeDetailActivity.class, Object.class}, void.class).isSupported) {
      return;
    }
    View view;
    view = finder.findRequiredView(source, R.id.notice_detail_title, "field 'notice_detail_title'");
    target.notice_detail_title = finder.castView(view, R.id.notice_detail_title, "field 'notice_detail_title'");
    view = finder.findRequiredView(source, R.id.notice_detail_content, "field 'notice_detail_content'");
    target.notice_detail_content = finder.castView(view, R.id.notice_detail_content, "field 'notice_detail_content'");
    view = finder.findRequiredView(source, R.id.notice_detail_cover, "field 'notice_detail_cover'");
    target.notice_detail_cover = finder.castView(view, R.id.notice_detail_cover, "field 'notice_detail_cover'");
    // The label says webView because this field's name differs from its resource id; the text only
    // appears in error messages.
    view = finder.findRequiredView(source, R.id.notice_detail_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.notice_detail_web, "field 'webView'");
  }

  /**
   * Dropping the references lets the views be released; the fields must not be used after this.
   */
  public void unbind(T target) {
    target.notice_detail_title = null;
    target.notice_detail_content = null;
    target.notice_detail_cover = null;
    target.webView = null;
  }
}
