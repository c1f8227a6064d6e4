/*
 * Binds ForgetPasswordActivity's views by id from the inflated source. It wires click listeners on
 * the resend, submit and phone-verification views to onClickView. bind must run before the
 * activity touches these fields, and unbind nulls them so the views can be released.
 */
package com.garvoto.homestead.login.forgetpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, putting the given description in its message, when the id is absent
    // from the layout. Every id bound here must therefore exist.
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'et_check_code'");
    target.et_check_code = finder.castView(view, R.id.et_check_code, "field 'et_check_code'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
    target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
    view = finder.findRequiredView(source, R.id.et_re_pwd, "field 'et_re_pwd'");
    target.et_re_pwd = finder.castView(view, R.id.et_re_pwd, "field 'et_re_pwd'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'");
    target.tv_count_down = finder.castView(view, R.id.tv_count_down, "field 'tv_count_down'");
    // The resend view gets both a field and a listener. DebouncingOnClickListener shares one
    // debounce with the other listeners, so a second click is ignored until the main looper has
    // run its next message.
    view = finder.findRequiredView(source, R.id.btn_resend, "field 'btn_resend' and method 'onClickView'");
    target.btn_resend = finder.castView(view, R.id.btn_resend, "field 'btn_resend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickView'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password_number, "field 'forget_password_number'");
    target.forget_password_number = finder.castView(view, R.id.forget_password_number, "field 'forget_password_number'");
    // forget_password_phone is bound only for clicks and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.forget_password_phone, "method 'onClickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickView(p0);
      }
    });
  }
  @Override
  public void unbind(T target) {
    target.et_check_code = null;
    target.et_new_pwd = null;
    target.et_re_pwd = null;
    target.tv_count_down = null;
    target.btn_resend = null;
    target.btn_submit = null;
    target.forget_password_number = null;
  }
}
