/*
 * Connects the bill confirmation screen's layout to its fields. bind looks up five required views
 * from source by id, casts each to TextView and stores it on the target, and wires the confirm
 * view to target.onClickView. unbind clears the same five fields, so the target no longer holds
 * the views after it runs.
 */
package com.garvoto.homestead.mine.property_payment.pay_bill;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class PayBillActivity$$ViewBinder<T extends PayBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.pay_bill_home = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_bill_home,
        "field 'pay_bill_home'"), R.id.pay_bill_home, "field 'pay_bill_home'");
    target.pay_bill_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_bill_data,
        "field 'pay_bill_data'"), R.id.pay_bill_data, "field 'pay_bill_data'");
    target.pay_bill_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_bill_money,
        "field 'pay_bill_money'"), R.id.pay_bill_money, "field 'pay_bill_money'");
    target.pay_bill_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_bill_amount,
        "field 'pay_bill_amount'"), R.id.pay_bill_amount, "field 'pay_bill_amount'");
    // The confirm view is looked up once and used for both the field and the click listener, so
    // its description names both uses.
    View okView = (View) finder.findRequiredView(source, R.id.pay_bill_ok, "field 'pay_bill_ok' and method 'onClickView'");
    target.pay_bill_ok = (TextView) finder.castView(okView, R.id.pay_bill_ok, "field 'pay_bill_ok'");
    // A DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start the next screen twice.
    okView.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pay_bill_home = null;
    target.pay_bill_data = null;
    target.pay_bill_money = null;
    target.pay_bill_amount = null;
    target.pay_bill_ok = null;
  }
}
