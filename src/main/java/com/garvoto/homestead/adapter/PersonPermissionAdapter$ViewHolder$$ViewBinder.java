/*
 * Binds a permission row's label and switch for ButterKnife: each is found by id with
 * findRequiredView, cast to its field's type with castView and stored on the holder, with no click
 * listeners attached. unbind sets both fields to null. bind first hands the call to PatchProxy and
 * does nothing more when a patch reports isSupported.
 */
package com.garvoto.homestead.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PersonPermissionAdapter$ViewHolder$$ViewBinder<T extends PersonPermissionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 434, new Class[]{ButterKnife.Finder.class, PersonPermissionAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
    target.tv_label = finder.castView(view, R.id.tv_label, "field 'tv_label'");
    // The id and field name are spelled w_swicth and must match the layout and the holder field
    // exactly.
    view = finder.findRequiredView(source, R.id.w_swicth, "field 'w_swicth'");
    target.w_swicth = finder.castView(view, R.id.w_swicth, "field 'w_swicth'");
  }

  @Override
  public void unbind(T target) {
    target.tv_label = null;
    target.w_swicth = null;
  }
}
