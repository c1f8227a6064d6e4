/*
 * Connects PreLoginActivity to its inflated layout through ButterKnife. The untyped bind and
 * unbind entry points cast the target and hand off to typed versions. The typed bind looks up
 * tv_notice and puts debounced click listeners on the two login buttons. Each method first asks
 * Robust's PatchProxy whether a loaded patch replaces it, and returns early when one does.
 */
package com.garvoto.homestead.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PreLoginActivity$$ViewBinder<T extends PreLoginActivity> implements ButterKnife.ViewBinder {
  /**
   * Robust sets this when a patch is loaded; while it is null, every PatchProxy check below
   * reports unsupported and the normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2258, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The cast is unchecked, so a target that is not a PreLoginActivity fails only when the typed
    // bind first touches one of its members.
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2257, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) target);
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2256, new Class[]{ButterKnife.Finder.class, PreLoginActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout without tv_notice stops binding at this line.
    target.tv_notice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'"), R.id.tv_notice, "field 'tv_notice'");
    ((View) finder.findRequiredView(source, R.id.login_phone_login, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {

      // Both buttons call the same onViewClicked, which tells them apart by view id; the
      // debouncing base class drops a second click that arrives before the first has been handled.
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2259, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.other_login, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2260, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view field is released; the click listeners set in bind stay on their views.
   */
  public void unbind(T target) {
    target.tv_notice = null;
  }
}
