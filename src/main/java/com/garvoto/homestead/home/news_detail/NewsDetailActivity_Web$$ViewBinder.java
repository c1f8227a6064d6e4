/*
 * Connects the five widgets of NewsDetailActivity_Web to their layout ids, and releases them. bind
 * finds each id in the source with findRequiredView, which fails with the quoted field description
 * if the view is absent. It then casts the view to the field's type; news_detail_content is cast
 * to a WebView, not a TextView. unbind sets all five fields back to null.
 */
package com.garvoto.homestead.home.news_detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvoto.homestead.R;

public class NewsDetailActivity_Web$$ViewBinder<T extends NewsDetailActivity_Web> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_title, "field 'news_detail_title'");
    target.news_detail_title = finder.castView(view, R.id.news_detail_title, "field 'news_detail_title'");
    view = finder.findRequiredView(source, R.id.news_detail_author, "field 'news_detail_author'");
    target.news_detail_author = finder.castView(view, R.id.news_detail_author, "field 'news_detail_author'");
    view = finder.findRequiredView(source, R.id.news_detail_time, "field 'news_detail_time'");
    target.news_detail_time = finder.castView(view, R.id.news_detail_time, "field 'news_detail_time'");
    view = finder.findRequiredView(source, R.id.news_detail_img, "field 'news_detail_img'");
    target.news_detail_img = finder.castView(view, R.id.news_detail_img, "field 'news_detail_img'");
    view = finder.findRequiredView(source, R.id.news_detail_content, "field 'news_detail_content'");
    target.news_detail_content = finder.castView(view, R.id.news_detail_content, "field 'news_detail_content'");
  }

  /**
   * Clearing the fields stops the target from referencing views after the bindings are released.
   */
  @Override
  public void unbind(T target) {
    target.news_detail_title = null;
    target.news_detail_author = null;
    target.news_detail_time = null;
    target.news_detail_img = null;
    target.news_detail_content = null;
  }
}
