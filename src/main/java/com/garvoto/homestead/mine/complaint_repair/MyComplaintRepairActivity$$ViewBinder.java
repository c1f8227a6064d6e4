/*
 * Binds the activity's list view and refresh layout into its fields by resource id, and sets both
 * fields back to null on unbind.
 */
package com.garvoto.homestead.mine.complaint_repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyComplaintRepairActivity$$ViewBinder<T extends MyComplaintRepairActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When the Robust patch proxy reports the call as supported, bind returns at once and neither
    // field is set here.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2967, new Class[]{ButterKnife.Finder.class, MyComplaintRepairActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // findRequiredView makes each view mandatory, and the description string names the field when
    // the lookup fails.
    target.recycler_view = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    target.refresh_layout = finder.castView(finder.<View>findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both references lets the views be released after the activity no longer uses them.
    target.recycler_view = null;
    target.refresh_layout = null;
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
