/*
 * Binds the prepaid recharge screen's views to its fields and releases them again. bind finds each
 * view by its layout id in source, casts it to the field's type and stores it on the target.
 * unbind sets the same nine fields to null. bind must run before the activity reads any of these
 * fields, and they must not be used after unbind.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.garvoto.homestead.widget.FoldView;

public class PrepaidRechargeActivity$$ViewBinder<T extends PrepaidRechargeActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Every view is required: findRequiredView throws with the quoted field description when the id
   * is missing from the layout, so any layout used with this screen must keep all nine ids.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3548, new Class[]{ButterKnife.Finder.class, PrepaidRechargeActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    target.prepaid_recharge_home_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_home_address, "field 'prepaid_recharge_home_address'"), R.id.prepaid_recharge_home_address, "field 'prepaid_recharge_home_address'");
    target.prepaid_recharge_community_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_community_name, "field 'prepaid_recharge_community_name'"), R.id.prepaid_recharge_community_name, "field 'prepaid_recharge_community_name'");
    // The field name differs from its id, prepaid_recharge_tab_layout, and the error text names
    // the field, not the id, so both must be kept in step when either is renamed.
    target.mEnhanceTabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_tab_layout, "field 'mEnhanceTabLayout'"), R.id.prepaid_recharge_tab_layout, "field 'mEnhanceTabLayout'");
    target.prepaid_recharge_property = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_property, "field 'prepaid_recharge_property'"), R.id.prepaid_recharge_property, "field 'prepaid_recharge_property'");
    // The property_* fields are bound to ids that carry the prepaid_recharge_ prefix, so renaming
    // a field means changing its target line and its quoted description together.
    target.property_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_property_img, "field 'property_img'"), R.id.prepaid_recharge_property_img, "field 'property_img'");
    target.property_fold = (FoldView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_property_fold, "field 'property_fold'"), R.id.prepaid_recharge_property_fold, "field 'property_fold'");
    target.property_rev = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_property_rev, "field 'property_rev'"), R.id.prepaid_recharge_property_rev, "field 'property_rev'");
    target.prepaid_recharge_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_money, "field 'prepaid_recharge_money'"), R.id.prepaid_recharge_money, "field 'prepaid_recharge_money'");
    target.prepaid_recharge_pay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prepaid_recharge_pay, "field 'prepaid_recharge_pay'"), R.id.prepaid_recharge_pay, "field 'prepaid_recharge_pay'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity drops its
   * references to the views; a field added to bind needs a matching line here.
   */
  public void unbind(T target) {
    target.prepaid_recharge_home_address = null;
    target.prepaid_recharge_community_name = null;
    target.mEnhanceTabLayout = null;
    target.prepaid_recharge_property = null;
    target.property_img = null;
    target.property_fold = null;
    target.property_rev = null;
    target.prepaid_recharge_money = null;
    target.prepaid_recharge_pay = null;
  }
}
