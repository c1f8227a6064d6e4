/*
 * Wires a CarNumberManagerActivity to its layout. bind looks up five RecyclerView fields and six
 * clickable views in the given source. It stores the lists on the target and sends every click to
 * the target's single onViewClick handler, which tells the views apart by id. unbind clears only
 * the five list fields. Each method body first consults the hotfix redirect, which can take over
 * the call entirely.
 */
package com.garvoto.homestead.mine.car_manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class CarNumberManagerActivity$$ViewBinder<T extends com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Redirect consulted by PatchProxy.proxy at the top of each method. When it reports the call as
   * supported, the replacement has already run and the generated body returns without doing
   * anything.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // The argument array and the class array must match bind's parameters in order, together
      // with the numeric id, for the redirect to match this method.
      if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2919, new Class[]{ButterKnife.Finder.class, CarNumberManagerActivity.class, Object.class}, Void.TYPE).isSupported) {
          return;
      }
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source. A layout
    // missing any of these views therefore breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rv_constants_car, "field 'rv_constants_car'");
    // castView converts the found view to the field's declared RecyclerView type.
    target.rv_constants_car = finder.castView(view, R.id.rv_constants_car, "field 'rv_constants_car'");
    view = finder.findRequiredView(source, R.id.rv_month_car, "field 'rv_month_car'");
    target.rv_month_car = finder.castView(view, R.id.rv_month_car, "field 'rv_month_car'");
    view = finder.findRequiredView(source, R.id.rv_owner_car, "field 'rv_owner_car'");
    target.rv_owner_car = finder.castView(view, R.id.rv_owner_car, "field 'rv_owner_car'");
    view = finder.findRequiredView(source, R.id.rv_tenant_car, "field 'rv_tenant_car'");
    target.rv_tenant_car = finder.castView(view, R.id.rv_tenant_car, "field 'rv_tenant_car'");
    view = finder.findRequiredView(source, R.id.rv_visitor_car, "field 'rv_visitor_car'");
    target.rv_visitor_car = finder.castView(view, R.id.rv_visitor_car, "field 'rv_visitor_car'");
    // The five section headers and the delete-mode toggle share one handler. The debouncing
    // listener collapses rapid repeated clicks into one.
    view = finder.findRequiredView(source, R.id.tv_constants_car, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // Each anonymous listener checks the redirect on its own, with its own id, before
          // forwarding the view to the target.
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2922, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month_car, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2923, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visitor_car, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2924, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_owner_car, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2925, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tenant_car, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2926, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClick(p0);
      }
    });
    // The delete-mode toggle gets the same handler; onViewClick tells it apart from the headers by
    // its id.
    view = finder.findRequiredView(source, R.id.tv_delete_mod, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2927, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only the list fields are cleared. The click listeners set in bind stay on their views, so they
   * still call the target if clicked after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rv_constants_car = null;
    target.rv_month_car = null;
    target.rv_owner_car = null;
    target.rv_tenant_car = null;
    target.rv_visitor_car = null;
  }
}
