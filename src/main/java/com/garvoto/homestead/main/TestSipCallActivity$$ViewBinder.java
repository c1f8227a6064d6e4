/*
 * Connects TestSipCallActivity to its layout. bind stores the EditText in sip_account_input and
 * sends btn_call clicks to onViewClicked through a debouncing listener. unbind clears only the
 * field.
 */
package com.garvoto.homestead.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class TestSipCallActivity$$ViewBinder<T extends com.garvoto.homestead.main.TestSipCallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout has no view with this id, so a rename in the layout
    // fails here at bind time.
    target.sip_account_input = finder.castView((View) finder.findRequiredView(source, R.id.sip_account_input, "field 'sip_account_input'"), R.id.sip_account_input, "field 'sip_account_input'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives right after the first, so one tap
    // never calls onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on btn_call; only the EditText reference is dropped.
    target.sip_account_input = null;
  }
}
