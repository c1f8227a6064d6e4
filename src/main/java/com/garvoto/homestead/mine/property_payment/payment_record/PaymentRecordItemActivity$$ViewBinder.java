/*
 * Binds the five text views of the bill detail layout to PaymentRecordItemActivity's fields and
 * clears them on unbind. ButterKnife calls the untyped bind and unbind, which cast the target to
 * the activity and forward to the typed overloads. Every method except the typed unbind first
 * consults the Robust patch hook and returns early when a patch handles the call.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PaymentRecordItemActivity$$ViewBinder<T extends PaymentRecordItemActivity> implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // A supported patch has already run its own version of this call, so the original body must
    // not run as well.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3536, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The cast to the activity is the one that checks the target's type; T is erased, so the cast
    // to T adds no check.
    bind(finder, (T) (PaymentRecordItemActivity) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3535, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) (PaymentRecordItemActivity) target);
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3534, new Class[]{ButterKnife.Finder.class, PaymentRecordItemActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    // Each lookup throws if its id is missing or the view is not a TextView, and the quoted field
    // name identifies the failing field. Binding stops at the first failure, leaving the later
    // fields unset.
    view = (View) finder.findRequiredView(source,
            R.id.payment_record_item_payee, "field 'payment_record_item_payee'");
    target.payment_record_item_payee = (TextView) finder.castView(view, R.id.payment_record_item_payee, "field 'payment_record_item_payee'");
    view = (View) finder.findRequiredView(source,
            R.id.payment_record_item_money, "field 'payment_record_item_money'");
    target.payment_record_item_money = (TextView) finder.castView(view, R.id.payment_record_item_money, "field 'payment_record_item_money'");
    view = (View) finder.findRequiredView(source,
            R.id.payment_record_item_type, "field 'payment_record_item_type'");
    target.payment_record_item_type = (TextView) finder.castView(view, R.id.payment_record_item_type, "field 'payment_record_item_type'");
    view = (View) finder.findRequiredView(source,
            R.id.payment_record_item_time, "field 'payment_record_item_time'");
    target.payment_record_item_time = (TextView) finder.castView(view, R.id.payment_record_item_time, "field 'payment_record_item_time'");
    view = (View) finder.findRequiredView(source,
            R.id.payment_record_item_number, "field 'payment_record_item_number'");
    target.payment_record_item_number = (TextView) finder.castView(view, R.id.payment_record_item_number, "field 'payment_record_item_number'");
  }

  /**
   * Nulls all five fields so the activity keeps no reference to the old views.
   */
  public void unbind(T target) {
    target.payment_record_item_payee = null;
    target.payment_record_item_money = null;
    target.payment_record_item_type = null;
    target.payment_record_item_time = null;
    target.payment_record_item_number = null;
  }
}
