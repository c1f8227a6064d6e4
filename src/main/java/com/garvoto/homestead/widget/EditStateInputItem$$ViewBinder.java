/*
 * After the base InputItem binding, this finds the required R.id.text view and stores it in the
 * target's text field. unbind clears that field after the base unbind.
 */
package com.garvoto.homestead.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class EditStateInputItem$$ViewBinder<T extends EditStateInputItem> extends InputItem$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.text = null;
  }
}
