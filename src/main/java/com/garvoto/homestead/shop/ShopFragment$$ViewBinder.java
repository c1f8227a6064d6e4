/*
 * ButterKnife view binder for ShopFragment. bind finds the required WebView and its LinearLayout
 * container in the source and stores them in the fragment's fields; unbind sets both back to null.
 * The Object-typed methods cast the target to T and forward to the typed ones, after offering each
 * call to an installed Robust patch.
 */
package com.garvoto.homestead.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3676,
        new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, void.class).isSupported) {
      return;
    }
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3675, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    unbind((T) target);
  }

  /**
   * A missing shop_web or shop_ll id, or a view of another type, makes findRequiredView or
   * castView throw. So once binding succeeds, ShopFragment.initView can rely on both fields being
   * set.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3674,
        new Class[]{ButterKnife.Finder.class, ShopFragment.class, Object.class}, void.class).isSupported) {
      return;
    }
    // Field 'shop_web' has compile type 'WebView'
    target.shop_web = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.shop_web, "field 'shop_web'"), R.id.shop_web, "field 'shop_web'");
    // Field 'shop_ll' has compile type 'LinearLayout'
    target.shop_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.shop_ll, "field 'shop_ll'"), R.id.shop_ll, "field 'shop_ll'");
  }

  public void unbind(T target) {
    target.shop_web = null;
    target.shop_ll = null;
  }
}
