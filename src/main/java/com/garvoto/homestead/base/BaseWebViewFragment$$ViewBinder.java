/*
 * Finds the required view R.id.webView in the source and assigns it to the fragment's webView
 * field, failing if it is absent; unbind sets the field back to null.
 */
package com.garvoto.homestead.base;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class BaseWebViewFragment$$ViewBinder<T extends BaseWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
