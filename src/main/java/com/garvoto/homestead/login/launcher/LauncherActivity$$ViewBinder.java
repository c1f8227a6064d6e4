/*
 * Binds the launcher screen's three views to LauncherActivity's fields by resource id, and clears
 * those fields again when the views are released. Both methods write straight into the activity's
 * package-private fields.
 */
package com.garvoto.homestead.login.launcher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

/**
 * desc : 启动页面
 */

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Patch hook that PatchProxy checks before the bind body runs; while no patch is set on it, the
   * method runs as written.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If the proxy reports isSupported, an installed patch has handled the call, and the local
    // lookups are skipped.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2398, new Class[]{ButterKnife.Finder.class, LauncherActivity.class, Object.class}, void.class).isSupported) {
      return;
    }
    // findRequiredView fails if the id is missing from the layout, and the quoted field name goes
    // into its error message. castView then turns the view into the field's type. The next two
    // lines follow the same pattern.
    target.launcher_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.launcher_layout, "field 'launcher_view'"), R.id.launcher_layout, "field 'launcher_view'");
    target.launcher_logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.launcher_logo, "field 'launcher_logo'"), R.id.launcher_logo, "field 'launcher_logo'");
    target.third_ad = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.third_ad, "field 'third_ad'"), R.id.third_ad, "field 'third_ad'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the activity no longer holds views after unbinding. onAdLoaded
    // null-checks two of them for this reason.
    target.launcher_view = null;
    target.launcher_logo = null;
    target.third_ad = null;
  }
}
