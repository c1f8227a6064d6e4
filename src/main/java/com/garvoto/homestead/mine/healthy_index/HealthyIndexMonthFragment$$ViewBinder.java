/*
 * ButterKnife binder for the month fragment: bind looks up the bar and line chart views by id and
 * stores them in the fragment's package-visible fields, and unbind clears them again.
 */
package com.garvoto.homestead.mine.healthy_index;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.garvoto.homestead.R;

public class HealthyIndexMonthFragment$$ViewBinder<T extends HealthyIndexMonthFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public  void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, using the quoted field description, when the id is absent from
        // the layout; castView then casts the found view to the field's chart type.
        target.barChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.barChart, "field 'barChart'"), R.id.barChart, "field 'barChart'");
        target.lineChart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
    }

    @Override
    public  void unbind(T target) {
        target.barChart = null;
        target.lineChart = null;
    }
}
