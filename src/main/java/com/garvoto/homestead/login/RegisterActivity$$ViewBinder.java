/*
 * Connects RegisterActivity to its layout. bind looks up three views by resource id and assigns
 * them to the activity's fields. It then gives seven more views debounced click listeners that all
 * forward to the single onClickView handler, which tells them apart by view id. unbind clears the
 * three fields.
 */
package com.garvoto.homestead.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws, naming the quoted description, when the id is missing from source,
    // so the layout must hold every id used here. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.register_number, "field 'register_number'");
    target.register_number = finder.castView(view, R.id.register_number, "field 'register_number'");
    view = finder.findRequiredView(source, R.id.register_phone_check, "field 'register_phone_check'");
    target.register_phone_check = finder.castView(view, R.id.register_phone_check, "field 'register_phone_check'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement'");
    target.tv_agreement = finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    // Listener-only views are kept in no field. Their description names the handler method, so a
    // missing id reports which method binding failed.
    view = finder.findRequiredView(source, R.id.one_key_ver, "method 'onClickView'");
    // DebouncingOnClickListener drops rapid repeat clicks, which helps keep a double tap from
    // starting a second token request in onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_phone_login, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_phone_xieyi2, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_wx, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_qq, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_code_login, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_phone_check_bg, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Only the three view fields are cleared here. The click listeners stay attached to their views
   * and still hold target.
   */
  @Override public void unbind(T target) {
    target.register_number = null;
    target.register_phone_check = null;
    target.tv_agreement = null;
  }
}
