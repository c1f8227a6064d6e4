/*
 * Copies the chart views from an inflated layout into the fragment's barChart and lineChart
 * fields, and sets them back to null on unbind. The untyped bind and unbind overloads cast the
 * target to the fragment type and forward to the typed ones, so both entry points end in the same
 * field writes.
 */
package com.garvoto.homestead.mine.healthy_index;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HealthyIndexWeekFragment$$ViewBinder<T extends HealthyIndexWeekFragment> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If PatchProxy reports the call as handled, the method returns before any field is
        // written.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3307, new Class[]{ButterKnife.Finder.class, HealthyIndexWeekFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails when the id is missing from the source, and the field description
        // goes into its error message.
        target.barChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.barChart, "field 'barChart'"), R.id.barChart, "field 'barChart'");
        target.lineChart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
    }

    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3309, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (HealthyIndexWeekFragment) target, source);
    }

    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3308, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (HealthyIndexWeekFragment) target);
    }

    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the chart views once the binding
        // ends.
        target.barChart = null;
        target.lineChart = null;
    }
}
