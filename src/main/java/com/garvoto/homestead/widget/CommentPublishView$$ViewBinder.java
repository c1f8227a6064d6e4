/*
 * Connects the four view fields of a CommentPublishView to the views with matching ids under the
 * given source, and clears those fields again on unbind.
 */
package com.garvoto.homestead.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class CommentPublishView$$ViewBinder<T extends com.garvoto.homestead.widget.CommentPublishView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, and castView converts the found view to the
    // field's declared type; the quoted names label the field in those failures.
    target.iv_self_header = finder.castView((View) finder.findRequiredView(source, R.id.iv_self_header, "field 'iv_self_header'"), R.id.iv_self_header, "field 'iv_self_header'");
    target.et_content_input = finder.castView((View) finder.findRequiredView(source, R.id.et_content_input, "field 'et_content_input'"), R.id.et_content_input, "field 'et_content_input'");
    target.iv_emoji_panel = finder.castView((View) finder.findRequiredView(source, R.id.iv_emoji_panel, "field 'iv_emoji_panel'"), R.id.iv_emoji_panel, "field 'iv_emoji_panel'");
    target.tv_submit = finder.castView((View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
  }

  @Override
  public void unbind(final T target) {
    // After unbind, target methods that use these fields would throw NullPointerException until
    // bind runs again.
    target.iv_self_header = null;
    target.et_content_input = null;
    target.iv_emoji_panel = null;
    target.tv_submit = null;
  }
}
