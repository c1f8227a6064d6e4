/*
 * Binds a person row's views for ButterKnife: every id is found with findRequiredView, cast to the
 * field's type with castView and stored on the holder. tv_mod, tv_del and ll_bg also get a
 * DebouncingOnClickListener, and all three call the same onViewClicked on the holder, which tells
 * them apart by view id. unbind sets the eight fields back to null. Both bind and each listener's
 * doClick first hand the call to PatchProxy and skip their own work when the result reports
 * isSupported.
 */
package com.garvoto.homestead.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PersonManagementAdapter$ViewHolder$$ViewBinder<T extends PersonManagementAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 424, new Class[]{ButterKnife.Finder.class, PersonManagementAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    // castView turns the found View into the field's declared type; the description string is used
    // by ButterKnife in the error it raises when the id is absent or the view has another type.
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_mod, "field 'tv_mod' and method 'onViewClicked'");
    target.tv_mod = finder.castView(view, R.id.tv_mod, "field 'tv_mod'");
    // ButterKnife's debouncing ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 427, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
      
    });
    // tv_del shares onViewClicked with tv_mod and ll_bg; the holder sends this id to
    // deletePersonInfo.
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 428, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
      
    });
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tv_identity'");
    target.tv_identity = finder.castView(view, R.id.tv_identity, "field 'tv_identity'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_door_num, "field 'tv_door_num'");
    target.tv_door_num = finder.castView(view, R.id.tv_door_num, "field 'tv_door_num'");
    // The whole row background is clickable too, and onViewClicked treats ll_bg the same as
    // tv_mod.
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg' and method 'onViewClicked'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 429, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
      
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the three click listeners stay on their views and keep a
    // reference to target.
    target.tv_end_time = null;
    target.tv_mod = null;
    target.tv_del = null;
    target.tv_identity = null;
    target.tv_user_name = null;
    target.tv_phone = null;
    target.tv_door_num = null;
    target.ll_bg = null;
  }
}
