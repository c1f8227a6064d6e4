/*
 * Connects CheckCodeActivity's five view fields to the views in its layout and wires the resend
 * and submit buttons to the activity's onViewClicked. bind must run after the layout is set and
 * before any of those fields is used, and unbind clears them again. Each method first asks
 * PatchProxy whether the call is handled elsewhere and returns at once if so.
 */
package com.garvoto.homestead.login.checkcode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class CheckCodeActivity$$ViewBinder<T extends CheckCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When PatchProxy reports the call as supported, none of the fields below are assigned, so the
    // target's views stay null.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2298, new Class[]{ButterKnife.Finder.class, CheckCodeActivity.class, Object.class}, Void.TYPE).isSupported){
      return;
    }
    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these five views
    // fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'et_check_code'");
    target.et_check_code = finder.castView(view, R.id.et_check_code, "field 'et_check_code'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'");
    target.tv_count_down = finder.castView(view, R.id.tv_count_down, "field 'tv_count_down'");
    view = finder.findRequiredView(source, R.id.btn_resend, "field 'btn_resend' and method 'onViewClicked'");
    target.btn_resend = finder.castView(view, R.id.btn_resend, "field 'btn_resend'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on resend sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 2301, new Class[]{View.class}, Void.TYPE).isSupported){
          return;
        }
        target.onViewClicked(clickedView);
      }

      private ChangeQuickRedirect changeQuickRedirect;
    });
    // Resend and submit share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 2302, new Class[]{View.class}, Void.TYPE).isSupported){
          return;
        }
        target.onViewClicked(clickedView);
      }

      private ChangeQuickRedirect changeQuickRedirect;
    });
  }

  /**
   * Clears every field set in bind so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_phone_num = null;
    target.et_check_code = null;
    target.tv_count_down = null;
    target.btn_resend = null;
    target.btn_submit = null;
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
