/*
 * Wires up RegisterIdentityActivity's views. It finds four views in the given source and stores
 * the invitation-code text view in the activity's field. Clicks on all four views are routed to
 * the activity's onViewClicked, which switches on the view id to pick the action. unbind clears
 * the stored field again.
 */
package com.garvoto.homestead.login.registeridentity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class RegisterIdentityActivity$$ViewBinder<T extends RegisterIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_how_get_invitation_code, "field 'tv_how_get_invitation_code' and method 'onViewClicked'");
    target.tv_how_get_invitation_code = finder.castView(view, R.id.tv_how_get_invitation_code, "field 'tv_how_get_invitation_code'");
    // The debouncing listener drops a click that follows another one too closely, so a quick
    // double tap does not open a screen or the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_identity_owner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_identity_other, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_identity_invitation_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only this view is kept in a field. The three rows are bound only for clicks, so nothing else
    // needs clearing here.
    target.tv_how_get_invitation_code = null;
  }
}
