/*
 * Shows a month of daily step counts as a bar chart and a line chart, and reports the month's
 * average and total steps to the host activity. initView styles both charts and creates the
 * presenter. initData then fills each chart with 31 random points, which creates data set 0 in
 * each chart. Only after that does it ask the presenter for real data. The success and error
 * callbacks later replace the values of those existing data sets, so they depend on initData
 * having run first. The host activity must implement MonthFragToAct, or attaching throws.
 */
package com.garvoto.homestead.mine.healthy_index;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import com.example.hxy_baseproject.utils.UIUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;

import java.util.ArrayList;

public class HealthyIndexMonthFragment extends QMBaseFragment<HealthyIndexMonthPresenterImpl> implements HealthyIndexMonthView {
    /**
     * Fixed channel value, read by the presenter when it builds the request.
     */
    @Override
    public String getChannel() {
        return "2";
    }

    /**
     * 回调父页面，传递月平均步数和总步数
     */
    private MonthFragToAct monthFragToAct;


    /**
     * Implemented by the host activity to receive the average and total step strings; the error
     * path sends "0" for both.
     */
    public interface MonthFragToAct {
        void initMonthAveTotleSteps(String aveSteps, String totleSteps);
    }


    /**
     * Line chart points, one per day of the month; the same list object is handed to the line data
     * set, so both callbacks clear and refill it.
     */
    private ArrayList<Entry> values;
    /**
     * Bar chart points, kept in step with values: day index on x, steps on y.
     */
    private ArrayList<BarEntry> yVals1;
    /**
     * Filled by the generated view binder; initView dereferences both charts, so binding must
     * happen before it runs.
     */
    LineChart lineChart;
    BarChart barChart;

    /**
     * Chart styling happens here, before initData gives the charts any data.
     */
    @Override
    public void initView(View view) {
        super.initView(view);

        /**
         * 柱状图
         */
        initBarChart();


        /**
         * 曲线图
         */
        initLineChart();
        // The presenter is created after the charts are configured; initData calls into it.
        mPresenter = new HealthyIndexMonthPresenterImpl(this);

    }

    /**
     * Random placeholder values go in first so each chart owns data set 0 before the request
     * result arrives.
     */
    @Override
    public void initData() {
        super.initData();

        /**
         * 柱状图数据初始化
         */
        initBarChartData(31, 10000);

        /**
         * 曲线图数据初始化
         */
        initLineData(31, 10000);



        // Starts the asynchronous request; the result comes back through
        // initHealthyIndexMonthSuccess or initHealthyIndexMonthError.
        mPresenter.initHealthyIndexMonth();


    }

    /**
     * 柱状图数据初始化
     */

    private void initBarChartData(int count, float range) {
        // Builds count entries with x running from 1 to count; each value lies in [0, range).
        yVals1 = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            float val = (float) (Math.random() * range);
            yVals1.add(new BarEntry(i, val, null));//1第几天
        }

        // If the chart already has a data set, its values are swapped in place and both change
        // notifications are sent so the chart recomputes its bounds. Otherwise a new data set is
        // created.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            BarDataSet set1;
            // create 1 DataSet
            set1 = new BarDataSet(yVals1, "DataSet 1");
            set1.setDrawIcons(false);
            // getResources needs the fragment to be attached, which holds during initData.
            set1.setColor(getResources().getColor(R.color.theme));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.7 on a one-unit x step leaves a gap of 0.3 between neighbouring
            // days.
            data.setBarWidth(0.7f);


            barChart.setData(data);
        }

    }

    /**
     * 曲线图初始化
     */

    private void initLineData(int count, float range) {
        // Rebuilds the list with x values from 1 to count.
        values = new ArrayList<>();
        for (int z = 1; z <= count; z++) {
            // The offset of 3 places each value in [3, range + 3), so no point sits on the zero
            // line.
            float val = (float) (Math.random() * range) + 3;
            values.add(new Entry(z,  val,null));

        }


        // create a dataset and give it a type
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // This branch updates the existing data set in place; the else branch creates the
            // first data set.
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            LineDataSet set1;
            // create 1 DataSet
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.RED);
            set1.setCircleHoleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            lineChart.setData(data);
        }
    }



    private void initLineChart() {
        // A scale of 1 on both axes resets the viewport to no zoom; passing false to refresh skips
        // an immediate redraw.
        Matrix m = new Matrix();
        m.postScale(1f, 1f);
        lineChart.getViewPortHandler().refresh(m, lineChart, false);

        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);


        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.getLegend().setEnabled(false);            // 设置不显示图例
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);


        // 设置Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);

        leftAxis.setDrawZeroLine(true);
        // Pinning both axis minimums at 0 keeps day 1 and zero steps inside the view, even when
        // every value is 0.
        leftAxis.setAxisMinimum(0f);

        // 设置X轴,并调整坐标值到X轴下面
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);

        leftAxis.setDrawLimitLinesBehindData(true);
        lineChart.getAxisRight().setEnabled(false);// 不显示右边Y轴


    }


    /**
     * The bar chart cannot be zoomed by gestures; it scrolls horizontally only through the fixed
     * zoom set below.
     */
    private void initBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setFitBars(true);
        barChart.setDrawGridBackground(false);

        Matrix m = new Matrix();
        // The x zoom factor is 30/7, about 4.29, so 31 bars across the width show roughly 31 /
        // 4.29 ≈ 7 days at once.
        m.postScale(30 / 7f, 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);

        barChart.setHighlightPerDragEnabled(false);
        barChart.setHighlightPerTapEnabled(false);


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMinimum(0f);//设置最小值

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // The legend is set up first and then hidden, so its styling has no visible effect while
        // it stays disabled.
        l.setEnabled(false);
    }


    /**
     * 启动动画
     */
    public void startAnimation() {
        // Null checks allow this to be called before the charts are bound; each chart grows its
        // values from the x axis over 2000 ms.
        if (barChart != null) {
            barChart.animateY(2000);
        }
        if (lineChart != null) {
            lineChart.animateY(2000);
        }
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_healthy_index_month;
    }

    @Override
    public String getAccount() {
        return AppUtils.getUserAccount();
    }

    @Override
    public String getToken() {
        return AppUtils.getToken();
    }

    @Override
    public String getComNo() {
        return AppUtils.getCurrentCommunityId();
    }


    @Override
    public void initHealthyIndexMonthSuccess(HealthyIndexMonthBean bean) {
        // A null bean leaves the charts and the activity's totals as they were.
        if (null == bean) return;


        // The activity is told only when both strings are non-empty; otherwise it keeps whatever
        // it showed before.
        if (!TextUtils.isEmpty(bean.getAvg_step()) && !TextUtils.isEmpty(bean.getTotal_step())) {
            monthFragToAct.initMonthAveTotleSteps(bean.getAvg_step(), bean.getTotal_step());

        }
        // The lists are cleared rather than replaced because the data sets already hold these same
        // list objects.
        if (values != null) values.clear();
        if (yVals1 != null) yVals1.clear();
        String date;
        float step;
        // Fills every day from 1 to 31. A day with no matching step entry stays at 0, as does day
        // 31 in a shorter month.
        for (int i = 1; i <= 31; i++) {
            step = 0;
            if (bean.getStep_list() != null) {
                // 日期末两位为当月第几天
                for (int z = 0; z < bean.getStep_list().size(); z++) {
                    date = bean.getStep_list().get(z).getStep_date();
                    // The last two characters of step_date are read as the day of the month, so a
                    // date ending in "07" fills x = 7. The first match wins because of the break,
                    // and an ending that is not numeric throws NumberFormatException.
                    if (Integer.parseInt(date.substring(date.length() - 2)) == i) {
                        // The integer step count is turned into text and parsed back into a float
                        // for the chart entry.
                        step = Float.parseFloat(bean.getStep_list().get(z).getStep_num() + "");
                        break;
                    }
                }
            }

            values.add(new Entry(i, step, null));

            yVals1.add(new BarEntry(i, step, null));
        }
        // The update runs only if data set 0 already exists; the random data from initData
        // provides it.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        }
        // Animation starts before the explicit invalidate calls, so both charts redraw from zero
        // with the new values.
        startAnimation();
        lineChart.invalidate();
        barChart.invalidate();

    }

    @Override
    public void initHealthyIndexMonthError(String msg) {
        // On failure the message is shown, the totals are reset to "0" and all 31 days are zeroed,
        // so no earlier or random values stay on screen.
        UIUtils.showToast(msg);
        monthFragToAct.initMonthAveTotleSteps("0", "0");
        if (values != null) values.clear();
        if (yVals1 != null) yVals1.clear();
        for (int i = 1; i <= 31; i++) {
            values.add(new Entry(i, 0, null));

            yVals1.add(new BarEntry(i, 0, null));
        }
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        }
        startAnimation();
        lineChart.invalidate();
        barChart.invalidate();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is checked here so the callbacks can use monthFragToAct without a type test; an
        // activity that does not implement the interface fails at attach time.
        if (activity instanceof MonthFragToAct) {
            monthFragToAct = (MonthFragToAct) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding the detached activity.
        monthFragToAct = null;
    }


}
