/*
 * Shows one week of step counts as a bar chart and a line chart that both hold the same seven
 * values. initView styles both charts and creates the presenter. initData then gives each chart a
 * first data set of seven random points and asks the presenter to load the week. The presenter
 * answers through initHealthyIndexWeekSuccess or initHealthyIndexWeekError. Each callback rebuilds
 * the yVals1 and values lists in place, puts them into the charts' first data sets and replays the
 * animation. The host activity must implement FragmentInteraction, and the week's average and
 * total step strings are passed to it.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;

import java.util.ArrayList;

/**
 * 类名: HealthyIndexWeekFragment
 * 描述: 健康指数-本周
 */
public class HealthyIndexWeekFragment extends QMBaseFragment<HealthyIndexWeekPresenterImpl> implements HealthyIndexWeekView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by HealthyIndexWeekFragment$$ViewBinder and set to null on unbind; only
     * startAnimation checks them for null before use.
     */
    BarChart barChart;
    LineChart lineChart;
    /**
     * Rebuilt on each result with one entry per weekday, at x positions 1 to 7.
     */
    private ArrayList<BarEntry> yVals1; //条形图数据
    /**
     * Holds the same y values as yVals1 after a result; the first fill from initLineData adds 3 to
     * each random value.
     */
    private ArrayList<Entry> values; //折线图数据
    /**
     * Set in onAttach from the host activity and cleared in onDetach; both result callbacks send
     * the week's average and total steps through it.
     */
    private FragmentInteraction listterner; //Fragment交互监听

    /**
     * 周平均步数和周总步数的显示
     */
    public interface FragmentInteraction {
        //处理周平均步数和周总步数的展示
        void initWeekAveTotleSteps(String avgStep, String totleSteps);
    }

    /**
     * The view binder requires this layout to contain R.id.barChart and R.id.lineChart.
     */
    @Override
    public int bindingLayout() {
        return R.layout.fragment_healthy_index_week;
    }

    /**
     * initData calls the presenter created here, so this method has to run before initData.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3293, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        initBarChart(); //初始化条形图
        initLineChart(); //初始化折线图
        mPresenter = new HealthyIndexWeekPresenterImpl(this);
    }

    /**
     * The two init calls create each chart's first data set; the result callbacks only replace
     * values in an existing first data set, so without these calls a loaded week would never reach
     * the charts.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        initBarChartData(7, 10000); //初始化条形图数据
        initLineData(7, 10000); //初始化折线图数据
        // The request runs on the io scheduler and answers later, on the main thread, through
        // initHealthyIndexWeekSuccess or initHealthyIndexWeekError.
        mPresenter.initHealthyIndexWeek(); //获取要显示的数据
    }

    /**
     * 初始化条形图数据
     *
     * @param count 抽取的点数
     * @param range y轴范围
     */
    private void initBarChartData(int count, float range) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), new Float(range)}, this, changeQuickRedirect, false, 3295, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Builds count entries at x = 1..count with random heights in [0, range). With count 7 and
        // range 10000, this gives seven bars between 0 and just under 10000.
        yVals1 = new ArrayList<BarEntry>();

        for (int i = 1; i <= count; i++) {
            float val = (float) (Math.random() * range);
            yVals1.add(new BarEntry(i, val));
        }

        // If the chart already has a first data set, only its values are swapped, and both the
        // data and the chart are told to recompute. Otherwise a new styled data set is created.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(yVals1, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.theme));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bar width is measured in x-axis units, so 0.7 leaves a gap of 0.3 between bars
            // placed one unit apart.
            data.setBarWidth(0.7f);
            barChart.setData(data);
        }
    }

    /**
     * 初始化折线图数据
     *
     * @param count 抽取的点数
     * @param range y轴范围
     * @desc 范围直接加上了3
     */
    private void initLineData(int count, float range) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), new Float(range)}, this, changeQuickRedirect, false, 3296, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        values = new ArrayList<>();

        for (int i = 1; i <= count; i++) {
            // The added 3 shifts every point, so with range 10000 the values fall in [3, 10003).
            float val = (float) (Math.random() * range) + 3;
            values.add(new Entry(i, val));
        }

        // Uses the same reuse-or-create choice as the bar chart, keyed on whether a first data set
        // exists.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;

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

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Applying an identity scale through the view port handler resets any zoom to 1x on both
        // axes.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);

        //点击高亮
        lineChart.setHighlightPerTapEnabled(false);
        //拖拽高亮
        lineChart.setHighlightPerDragEnabled(false);

        lineChart.setDrawGridBackground(false);

        //设置右下方不显示描述信息
        lineChart.getDescription().setEnabled(false);

        //设置可触摸
        lineChart.setTouchEnabled(true);

        // Dragging and scaling stay on while tap and drag highlighting are off, so touches move or
        // zoom the chart without selecting points.
        lineChart.setDragEnabled(true);

        lineChart.setScaleEnabled(true);

        lineChart.getLegend().setEnabled(false);

        // With pinch zoom off and separate X and Y scaling on, each axis zooms on its own; double
        // tap does not zoom.
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true); //坐标轴表格
        leftAxis.setDrawZeroLine(true); // draw a zero line
        leftAxis.setAxisMinimum(0f);    // this replaces setStartAtZero(true)

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true); //x坐标是否显示网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴显示位置
        xAxis.setGranularity(1f); //x轴的最小间隔，方便做缩放
        // Entries start at x = 1, so starting the axis at 0 leaves one empty unit before the first
        // weekday.
        xAxis.setAxisMinimum(0f); //x轴开始的地方

        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis shows y labels.
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * 初始化条形图
     */
    private void initBarChart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // Values are drawn on the bars only while no more than 60 entries are visible, which
        // covers the seven used here.
        barChart.setMaxVisibleValueCount(60);
        //无缩放
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // With scaling, pinch and double-tap zoom all disabled, the bar chart stays at the 1x
        // scale set below.
        barChart.setScaleEnabled(false);
        //根据数据设置柱子宽度
        barChart.setFitBars(true);
        barChart.setDrawGridBackground(false);

        Matrix matrix = new Matrix();
        // x轴放大多少倍
        matrix.postScale(1f, 1f);
        // 缩放矩阵
        barChart.getViewPortHandler().refresh(matrix, barChart, false);

        //拖拽高亮
        barChart.setHighlightPerDragEnabled(false);
        //点击高亮
        barChart.setHighlightPerTapEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x坐标网格线非必须显示
        xAxis.setDrawGridLines(false);
        //设置步长
        xAxis.setGranularity(1f); // only intervals of 1 day

        YAxis leftAxis = barChart.getAxisLeft();
        // Asks for eight y labels without forcing the count, so the library may choose nearby
        // round steps.
        leftAxis.setLabelCount(8, false);
        //y轴文字的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Keeps 15 percent of the axis range free above the tallest bar.
        leftAxis.setSpaceTop(15f);
        //限制线在后面绘制
        leftAxis.setDrawLimitLinesBehindData(false);
        //y坐标网格线非必须显示
        leftAxis.setDrawGridLines(false);
        //y轴最小位置
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        l.setEnabled(false);
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null checks let this run after the binder has cleared the fields; both charts grow
        // upward over 2000 ms.
        if (barChart != null) {
            barChart.animateY(2000);
        }
        if (lineChart != null) {
            lineChart.animateY(2000);
        }
    }

    @Override
    public String getAccount() {
        // When PatchProxy handles the call, its result is returned in place of the stored account.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3300, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppUtils.getUserAccount();
    }

    @Override
    public String getToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3301, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppUtils.getToken();
    }

    @Override
    public String getComNo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3302, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppUtils.getCurrentCommunityId();
    }

    /**
     * Returns a fixed channel value and, unlike the other getters, has no PatchProxy check.
     */
    @Override
    public String getChannel() {
        return "1";
    }

    @Override
    public void initHealthyIndexWeekSuccess(HealthyIndexWeekBean healthyIndexWeekBean) {
        if (PatchProxy.proxy(new Object[]{healthyIndexWeekBean}, this, changeQuickRedirect, false, 3303, new Class[]{HealthyIndexWeekBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result leaves both charts and the activity's step text unchanged.
        if (healthyIndexWeekBean == null) return;
        // The activity is updated only when both the average and the total are non-empty.
        if (!TextUtils.isEmpty(healthyIndexWeekBean.getAvg_step()) && !TextUtils.isEmpty(healthyIndexWeekBean.getTotal_step())) {
            listterner.initWeekAveTotleSteps(healthyIndexWeekBean.getAvg_step(), healthyIndexWeekBean.getTotal_step());
        }

        // The lists are cleared, not replaced, and seven entries are then added whatever the
        // response holds.
        if (values != null) values.clear();
        if (yVals1 != null) yVals1.clear();
        //用于匹配星期
        String[] dayOfWeeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // For each day, the first step_list item whose weekday text equals that day's name sets
        // the value, and days with no match stay 0. For example, a list holding only 周三 with 5200
        // steps gives x = 3 at 5200 and the other six points at 0. step_num is turned into text
        // and parsed as a float, so a non-numeric value throws NumberFormatException.
        for (int i = 0; i < 7; i++) {
            float y = 0;
            if (healthyIndexWeekBean.getStep_list() != null) {
                for (int j = 0; j < healthyIndexWeekBean.getStep_list().size(); j++) {
                    if (dayOfWeeks[i].equals(healthyIndexWeekBean.getStep_list().get(j).getWeekday())) {
                        y = Float.parseFloat("" + healthyIndexWeekBean.getStep_list().get(j).getStep_num());
                        break;
                    }
                }
            }
            values.add(new Entry(i + 1, y));
            yVals1.add(new BarEntry(i + 1, y));
        }

        //赋值 刷新
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        }
        // The data sets change only if initData created them. startAnimation then replays the
        // growth animation, and invalidate requests a redraw.
        startAnimation();
        lineChart.invalidate();
        barChart.invalidate();
    }

    @Override
    public void initHealthyIndexWeekError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3304, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //显示提示
        UIUtils.showToast(message);
        // Resets the activity's average and total to "0" before the charts are zeroed.
        listterner.initWeekAveTotleSteps("0", "0");
        if (values != null) values.clear();
        if (yVals1 != null) yVals1.clear();
        // Uses the same seven x positions as the success path, all with height 0, so the charts
        // show an empty week instead of old or random values.
        for (int i = 1; i <= 7; i++) {
            values.add(new Entry(i, 0));
            yVals1.add(new BarEntry(i, 0));
        }

        //赋值 刷新
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        }
        startAnimation();
        lineChart.invalidate();
        barChart.invalidate();
    }


    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3305, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // A host that does not implement FragmentInteraction fails attach with
        // IllegalArgumentException.
        if (!(activity instanceof FragmentInteraction)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        } else {
            listterner = (FragmentInteraction) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        // Clearing the reference means the fragment no longer holds the detached activity.
        listterner = null;
    }
}
