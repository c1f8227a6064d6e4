/*
 * Binds the payment record list view to PaymentRecordActivity's field on bind and clears it on
 * unbind. The untyped ButterKnife entry points cast the target and forward to the typed overloads
 * after a Robust patch check.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PaymentRecordActivity$$ViewBinder<T extends PaymentRecordActivity> implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3528, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    bind(finder, (T) (PaymentRecordActivity) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3527, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) (PaymentRecordActivity) target);
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3526, new Class[]{ButterKnife.Finder.class, PaymentRecordActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView, naming
    // the field in the message.
    view = (View) finder.findRequiredView(source,
            R.id.payment_record_rev, "field 'payment_record_rev'");
    target.payment_record_rev = (RecyclerView) finder.castView(view, R.id.payment_record_rev, "field 'payment_record_rev'");
  }

  /**
   * Clearing the field drops the activity's reference to the list once it is unbound.
   */
  public void unbind(T target) {
    target.payment_record_rev = null;
  }
}
