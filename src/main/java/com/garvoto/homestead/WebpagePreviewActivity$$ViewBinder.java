/*
 * Binds WebpagePreviewActivity's web view from the layout into its webView field and nulls it on
 * unbind. The activity's setWebView returns this field, so binding must happen before setWebView
 * is called or it returns null. Both methods yield to a Robust patch first.
 */
package com.garvoto.homestead;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebpagePreviewActivity$$ViewBinder<T extends WebpagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 217, new Class[]{ButterKnife.Finder.class, WebpagePreviewActivity.class, Object.class}, Void.TYPE).isSupported) {
          return;
      }
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  public void unbind(T target) {
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 218, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    target.webView = null;
  }
}
