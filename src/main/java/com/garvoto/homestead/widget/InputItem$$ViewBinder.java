/*
 * ButterKnife binder that fills InputItem's label and input fields from the source view and clears
 * them on unbind. findRequiredView throws if either id is missing, so a layout without them fails
 * at bind time.
 */
package com.garvoto.homestead.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class InputItem$$ViewBinder<T extends com.garvoto.homestead.widget.InputItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.input, "field 'input'");
    target.input = finder.castView(view, R.id.input, "field 'input'");
  }

  @Override public void unbind(T target) {
    target.label = null;
    target.input = null;
  }
}
