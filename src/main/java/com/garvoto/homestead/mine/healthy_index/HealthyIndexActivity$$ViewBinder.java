/*
 * Binds HealthyIndexActivity's two step labels and its week and month buttons from the source
 * view. Clicks on both buttons go to the activity's onViewClicked through a debouncing listener.
 * unbind clears the same four fields, so the activity no longer holds the views.
 */
package com.garvoto.homestead.mine.healthy_index;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HealthyIndexActivity$$ViewBinder<T extends HealthyIndexActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder,target,source}, this, changeQuickRedirect, false, 3266, new Class[]{ButterKnife.Finder.class,HealthyIndexActivity.class,Object.class}, void.class).isSupported) {
            return;
        }
        View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_averageSteps, "field 'tvAverageSteps'");
    target.tvAverageSteps = finder.castView(view, R.id.tv_averageSteps, "field 'tvAverageSteps'");

    view = finder.findRequiredView(source, R.id.tv_totalSteps, "field 'tvTotalSteps'");
    target.tvTotalSteps = finder.castView(view, R.id.tv_totalSteps, "field 'tvTotalSteps'");

    view = finder.findRequiredView(source, R.id.btn_week, "field 'btnWeek' and method 'onViewClicked'");
    target.btnWeek = finder.castView(view, R.id.btn_week, "field 'btnWeek'");
        // Both buttons share one target method, and onViewClicked tells them apart by view id; the
        // debouncing listener drops a second tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
            // Each listener carries its own patch number (3269 for week, 3270 for month), so a
            // patch can change one button's handling without the other.
            if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3269, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onViewClicked'");
    target.btnMonth = finder.castView(view, R.id.btn_month, "field 'btnMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
            if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3270, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        target.onViewClicked(p0);
      }
    });
  }

    @Override
    public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind remain on the views.
    target.tvAverageSteps = null;
    target.tvTotalSteps = null;
    target.btnWeek = null;
    target.btnMonth = null;
  }
}
