/*
 * Connects a MySettingsActivity's views to its fields and to its single click handler. bind looks
 * up each view by id inside source through the finder. It casts and stores the views the activity
 * keeps as fields, and gives each clickable view a listener that forwards to onViewClicked. unbind
 * clears the seven stored fields. The listeners stay on the views.
 */
package com.garvoto.homestead.mine.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

/**
 * T is bounded by MySettingsActivity so the binder can write the activity's package-private fields
 * and call its onViewClicked directly.
 */
public class MySettingsActivity$$ViewBinder<T extends MySettingsActivity> implements ViewBinder<T> {
  /**
   * Each description string names the field and method involved; findRequiredView puts it in the
   * exception it throws when the id is absent from source.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_device_notice, "field 'switch_device_notice' and method 'onViewClicked'");
    target.switch_device_notice = finder.castView(view, R.id.switch_device_notice, "field 'switch_device_notice'");
    // DebouncingOnClickListener uses one enabled flag shared by all its instances. A second click
    // on any bound view is dropped until the main thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three notice switches all route to the same handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.switch_activities_notice, "field 'switch_activities_notice' and method 'onViewClicked'");
    target.switch_activities_notice = finder.castView(view, R.id.switch_activities_notice, "field 'switch_activities_notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_neighbour_notice, "field 'switch_neighbour_notice' and method 'onViewClicked'");
    target.switch_neighbour_notice = finder.castView(view, R.id.switch_neighbour_notice, "field 'switch_neighbour_notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mod_password, "field 'll_mod_password' and method 'onViewClicked'");
    target.ll_mod_password = finder.castView(view, R.id.ll_mod_password, "field 'll_mod_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete_account, "field 'll_delete_account' and method 'onViewClicked'");
    target.ll_delete_account = finder.castView(view, R.id.ll_delete_account, "field 'll_delete_account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version label only gets a field and no listener, because it is display-only.
    view = finder.findRequiredView(source, R.id.tv_show_version, "field 'tv_show_version'");
    target.tv_show_version = finder.castView(view, R.id.tv_show_version, "field 'tv_show_version'");
    // These four rows get a listener but no field; the activity never refers to them outside the
    // click handler.
    view = finder.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_secret, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sdk_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_info_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the views stored as fields are cleared; the four listener-only rows had nothing stored.
   */
  @Override public void unbind(T target) {
    target.switch_device_notice = null;
    target.switch_activities_notice = null;
    target.switch_neighbour_notice = null;
    target.ll_mod_password = null;
    target.ll_delete_account = null;
    target.tv_logout = null;
    target.tv_show_version = null;
  }
}
