/*
 * Binds the three views of WechatCodeActivity's layout to the activity's fields and clears them
 * again. ButterKnife calls the untyped bind and unbind, which cast the target and forward to the
 * typed overloads. Each of those methods and the typed bind first asks the Robust patch hook
 * whether a loaded patch handles the call, and returns early if so.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class WechatCodeActivity$$ViewBinder<T extends WechatCodeActivity> implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3522, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    bind(finder, (T) (WechatCodeActivity) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3521, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) (WechatCodeActivity) target);
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3520, new Class[]{ButterKnife.Finder.class, WechatCodeActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type. The quoted field name appears in those errors, so a renamed or
    // retyped view fails here at bind time rather than later.
    view = (View) finder.findRequiredView(source,
            R.id.wechat_code_money, "field 'wechat_code_money'");
    target.wechat_code_money = (TextView) finder.castView(view, R.id.wechat_code_money, "field 'wechat_code_money'");
    view = (View) finder.findRequiredView(source,
            R.id.wechat_code_img, "field 'wechat_code_img'");
    target.wechat_code_img = (ImageView) finder.castView(view, R.id.wechat_code_img, "field 'wechat_code_img'");
    view = (View) finder.findRequiredView(source,
            R.id.wechat_code_go, "field 'wechat_code_go'");
    target.wechat_code_go = (TextView) finder.castView(view, R.id.wechat_code_go, "field 'wechat_code_go'");
  }

  /**
   * Nulling the fields drops the activity's references to the old views once it is unbound.
   */
  public void unbind(T target) {
    target.wechat_code_money = null;
    target.wechat_code_img = null;
    target.wechat_code_go = null;
  }
}
