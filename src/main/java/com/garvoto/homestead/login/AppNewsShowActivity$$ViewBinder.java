/*
 * Connects an AppNewsShowActivity to its layout. bind looks up the banner and the check-view
 * container by id and stores them in the activity's fields. It also gives the try-now button a
 * debounced click handler that forwards to onViewClicked. unbind clears the two fields but leaves
 * the button's listener in place.
 */
package com.garvoto.homestead.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.stx.xhb.xbanner.XBanner;

public class AppNewsShowActivity$$ViewBinder<T extends AppNewsShowActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2188, new Class[]{ButterKnife.Finder.class, AppNewsShowActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The description string names the field in the error ButterKnife raises if the view is
    // missing from the layout or has the wrong type.
    target.xbaner = (XBanner)finder.castView((View)finder.findRequiredView(source, R.id.xbaner, "field 'xbaner'"), R.id.xbaner, "field 'xbaner'");
    target.ll_check_view = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_check_view, "field 'll_check_view'"), R.id.ll_check_view, "field 'll_check_view'");
    View btnTryNow;
    btnTryNow = (View)finder.findRequiredView(source, R.id.btn_try_now, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onViewClicked
    // once.
    btnTryNow.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2191, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the activity must not touch xbaner or ll_check_view, since both are null until
    // the next bind.
    target.xbaner = null;
    target.ll_check_view = null;
  }

}
