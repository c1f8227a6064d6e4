/*
 * Binds the two payment-option views of the payment-method screen. Each is looked up by id as
 * required, stored on the target as a TextView, and given a debouncing listener that calls
 * target.onClickView with the clicked view. Both options therefore share one handler, which tells
 * them apart by view id. unbind nulls both fields.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class PaymentMethodActivity$$ViewBinder<T extends PaymentMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View wechatView = (View) finder.findRequiredView(source, R.id.payment_method_wechat,
        "field 'payment_method_wechat' and method 'onClickView'");
    target.payment_method_wechat = (TextView) finder.castView(wechatView, R.id.payment_method_wechat,
        "field 'payment_method_wechat'");
    wechatView.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    View alipayView = (View) finder.findRequiredView(source, R.id.payment_method_alipay,
        "field 'payment_method_alipay' and method 'onClickView'");
    target.payment_method_alipay = (TextView) finder.castView(alipayView, R.id.payment_method_alipay,
        "field 'payment_method_alipay'");
    alipayView.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.payment_method_wechat = null;
    target.payment_method_alipay = null;
  }
}
