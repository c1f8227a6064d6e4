/*
 * Binds a DropListView after the base InputItem binding. It stores the required drop_down view in
 * the target's field, and it sends clicks on both drop_down and input to target.onViewClicked
 * through debouncing listeners, so rapid repeat taps are dropped.
 */
package com.garvoto.homestead.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class DropListView$$ViewBinder<T extends DropListView> extends InputItem$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.drop_down, "field 'drop_down' and method 'onViewClicked'");
    target.drop_down = finder.castView(view, R.id.drop_down, "field 'drop_down'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input view gets only a click listener here, and no field is assigned for it in this
    // binder.
    view = finder.findRequiredView(source, R.id.input, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only drop_down is cleared here, and super.unbind handles whatever the base binding set.
    target.drop_down = null;
  }
}
