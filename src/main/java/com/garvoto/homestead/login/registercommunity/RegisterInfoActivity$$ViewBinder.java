/*
 * Binds the register-info activity's views and click handlers in the ButterKnife ViewBinder style.
 * `bind` looks up each required view by id and casts it into the matching target field. It sends
 * clicks on the build selector and on the submit button to `onViewClicked`, which tells them apart
 * by view id. `unbind` clears the fields again.
 */
package com.garvoto.homestead.login.registercommunity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class RegisterInfoActivity$$ViewBinder<T extends com.garvoto.homestead.login.registercommunity.RegisterInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // `findRequiredView` throws if the id is missing from the layout, and the quoted text names
    // the field in that error, so the layout must contain every id used here.
    target.input_name = finder.castView(finder.findRequiredView(source, R.id.input_name, "field 'input_name'"), R.id.input_name, "field 'input_name'");
    target.input_phone = finder.castView(finder.findRequiredView(source, R.id.input_phone, "field 'input_phone'"), R.id.input_phone, "field 'input_phone'");
    View view;
    // `select_build` is both a bound field and a click source, so one lookup serves both roles.
    view = finder.findRequiredView(source, R.id.select_build, "field 'select_build' and method 'onViewClicked'");
    target.select_build = finder.castView(view, R.id.select_build, "field 'select_build'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.select_room = finder.castView(finder.findRequiredView(source, R.id.select_room, "field 'select_room'"), R.id.select_room, "field 'select_room'");
    target.ll_sel_room = finder.castView(finder.findRequiredView(source, R.id.ll_sel_room, "field 'll_sel_room'"), R.id.ll_sel_room, "field 'll_sel_room'");
    // The submit button gets only a listener and no field, so `unbind` has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_do_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the debouncing listeners stay attached to their views.
    target.input_name = null;
    target.input_phone = null;
    target.select_build = null;
    target.select_room = null;
    target.ll_sel_room = null;
  }
}
