/*
 * Wires a BillDetailsActivity to its inflated layout. bind looks up eight required views by id and
 * casts each into the matching activity field. It also attaches a click listener to the pay button
 * that calls onClickView. unbind sets those same eight fields back to null, so bind must run
 * before the activity reads any of them, and they are null again after unbind.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class BillDetailsActivity$$ViewBinder<T extends BillDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When this holds a redirect that supports a method, PatchProxy runs the redirect and the method
   * returns without running its own body; every method here that calls PatchProxy checks it first.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder,target,source},this,changeQuickRedirect,false,3482,new Class[]{ButterKnife.Finder.class,BillDetailsActivity.class,Object.class},Void.TYPE).isSupported) return;
    View view;
    // findRequiredView throws when the id is missing from source, so a layout lacking any of these
    // views fails here rather than leaving a field null; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.bill_details_time, "field 'bill_details_time'");
    target.bill_details_time = finder.castView(view, R.id.bill_details_time, "field 'bill_details_time'");
    view = finder.findRequiredView(source, R.id.bill_details_data, "field 'bill_details_data'");
    target.bill_details_data = finder.castView(view, R.id.bill_details_data, "field 'bill_details_data'");
    view = finder.findRequiredView(source, R.id.bill_details_states, "field 'bill_details_states'");
    target.bill_details_states = finder.castView(view, R.id.bill_details_states, "field 'bill_details_states'");
    view = finder.findRequiredView(source, R.id.bill_details_money, "field 'bill_details_money'");
    target.bill_details_money = finder.castView(view, R.id.bill_details_money, "field 'bill_details_money'");
    view = finder.findRequiredView(source, R.id.bill_details_discount, "field 'bill_details_discount'");
    target.bill_details_discount = finder.castView(view, R.id.bill_details_discount, "field 'bill_details_discount'");
    view = finder.findRequiredView(source, R.id.bill_details_company, "field 'bill_details_company'");
    target.bill_details_company = finder.castView(view, R.id.bill_details_company, "field 'bill_details_company'");
    view = finder.findRequiredView(source, R.id.bill_details_rev, "field 'bill_details_rev'");
    target.bill_details_rev = finder.castView(view, R.id.bill_details_rev, "field 'bill_details_rev'");
    // This one view both fills a field and receives the click listener, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.bill_details_ok, "field 'bill_details_ok' and method 'onClickView'");
    target.bill_details_ok = finder.castView(view, R.id.bill_details_ok, "field 'bill_details_ok'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,3485,new Class[]{View.class},Void.TYPE).isSupported) return;
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the activity no longer holds those views.
    target.bill_details_time = null;
    target.bill_details_data = null;
    target.bill_details_states = null;
    target.bill_details_money = null;
    target.bill_details_discount = null;
    target.bill_details_company = null;
    target.bill_details_rev = null;
    target.bill_details_ok = null;
  }
}
