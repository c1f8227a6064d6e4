/*
 * Shows step statistics with a week tab and a month tab. The two fragments share one container,
 * and only the selected one is visible. The fragments report their average and total steps through
 * the two callback interfaces; the activity stores both pairs but writes only the selected tab's
 * pair to the labels. Tapping a tab shows its fragment, hides the other, loads that tab's stored
 * figures, replays its animation and updates the button selection.
 */
package com.garvoto.homestead.mine.healthy_index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

public class HealthyIndexActivity extends QMBaseActivity implements HealthyIndexWeekFragment.FragmentInteraction, HealthyIndexMonthFragment.MonthFragToAct {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts this screen with a plain Intent that carries no extras.
     */
    public static void goToActivity(Context mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 3259, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        mContext.startActivity(new Intent(mContext, HealthyIndexActivity.class));
    }

    /**
     * Assigned by HealthyIndexActivity$$ViewBinder and set back to null in its unbind.
     */
    TextView tvAverageSteps;
    TextView tvTotalSteps;
    Button btnWeek;
    Button btnMonth;
    /**
     * Latest figures reported for each tab. A value stays null until that tab's fragment reports,
     * and switching to the tab then sets empty label text.
     */
    private String ave_week;
    private String totle_week;
    private HealthyIndexWeekFragment weekFragment;
    private HealthyIndexMonthFragment monthFragment;
    private String ave_month;
    private String totle_month;

    @Override
    public int setLayoutId() {
        return R.layout.activity_healthy_index;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3260, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        setTitleText("健康指数");
        weekFragment = new HealthyIndexWeekFragment();
        monthFragment = new HealthyIndexMonthFragment();

        // Both fragments are added once with month hidden, so switching tabs only toggles
        // visibility and each fragment keeps its state.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_container, weekFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.ll_container, monthFragment).hide(monthFragment).commit();
        // Week starts selected, so week figures reach the labels as soon as they arrive, while
        // month figures are only stored.
        btnWeek.setSelected(true);
        weekFragment.startAnimation();

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3261, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
    }

    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3262, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_week:
                // Show and hide are two separate transactions, committed in this order.
                getSupportFragmentManager().beginTransaction().show(weekFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(monthFragment).commit();
                //执行动画
                tvAverageSteps.setText(ave_week);
                tvTotalSteps.setText(totle_week);
                weekFragment.startAnimation();
                break;
            case R.id.btn_month:
                getSupportFragmentManager().beginTransaction().show(monthFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(weekFragment).commit();
                tvAverageSteps.setText(ave_month);
                tvTotalSteps.setText(totle_month);
                monthFragment.startAnimation();
                break;
        }
        // Runs for any id. An id outside the two cases leaves the fragments as they are but
        // deselects both buttons.
        aboutButtonSelect(view.getId());

    }


    private void aboutButtonSelect(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 3263, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // For one of the two button ids, exactly one button ends selected; for example,
        // R.id.btn_month gives month true and week false.
        btnMonth.setSelected(R.id.btn_month == id);
        btnWeek.setSelected(R.id.btn_week == id);

    }


    @Override
    public void initWeekAveTotleSteps(String ave_week, String totle_week) {
        if (PatchProxy.proxy(new Object[]{ave_week, totle_week}, this, changeQuickRedirect, false, 3264, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The labels show the selected tab's figures; the other tab's are kept for its switch.
        if (btnWeek.isSelected()) {
            tvAverageSteps.setText(ave_week);
            tvTotalSteps.setText(totle_week);
        }
        this.ave_week = ave_week;
        this.totle_week = totle_week;
    }

    @Override
    public void initMonthAveTotleSteps(String ave_month, String totle_month) {
        if (PatchProxy.proxy(new Object[]{ave_month, totle_month}, this, changeQuickRedirect, false, 3265, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Same rule as the week callback: the labels change only while the month tab is selected,
        // and the figures are stored either way for a later switch.
        if (btnMonth.isSelected()) {
            tvAverageSteps.setText(ave_month);
            tvTotalSteps.setText(totle_month);
        }
        this.ave_month = ave_month;
        this.totle_month = totle_month;
    }
}
