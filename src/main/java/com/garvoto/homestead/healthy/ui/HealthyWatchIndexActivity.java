/*
 * Screen with a back button and two swipeable pages, each a HealthyFragment, under a tab strip
 * titled 健康 and 安全. initView fills the title and fragment lists and gives the ViewPager an adapter
 * over the fragments. It then builds a CommonNavigator whose adapter makes one colour-changing
 * title per title entry plus a line indicator. Finally it binds the MagicIndicator to the pager so
 * tab and page follow each other. The two lists feed both adapters, so they must stay equal in
 * length and in matching order. onViewClicked, wired up by the view binder, finishes the activity
 * when fl_back is tapped.
 */
package com.garvoto.homestead.healthy.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseFragmentPageAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.healthy.HealthyWatchPresenterImpl;
import com.garvoto.homestead.healthy.HealthyWatchView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HealthyWatchIndexActivity extends QMBaseActivity<HealthyWatchPresenterImpl> implements HealthyWatchView {

    public static ChangeQuickRedirect changeQuickRedirect;// patch标志变量


    /**
     * Tab titles; their count is the navigator's tab count, and the title at index i labels page
     * i.
     */
    private List<String> mTitleDataList;
    /**
     * Pages for the ViewPager, in the same order as mTitleDataList.
     */
    private List<Fragment> mFragments;

    /**
     * This layout must hold view_pager, magic_indicator and fl_back, which initView and the view
     * binder look up by id.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_healthy_watch_index;
    }

    @Override
    public void initView() {
        // A loaded patch replaces initView entirely, so neither super.initView nor any tab setup
        // below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1714, new
                Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1714, new Class[0], Void.TYPE);
            return;
        } else {
            super.initView();

            // Both lists are filled before any adapter is attached, because the adapters read them
            // whenever the pager or navigator asks for counts and items.
            mTitleDataList = new ArrayList<>(2);
            mTitleDataList.add("健康");
            mTitleDataList.add("安全");

            mFragments = new ArrayList<>(2);
            // Each tab gets its own HealthyFragment instance, at the same index as its title.
            mFragments.add(new HealthyFragment());
            mFragments.add(new HealthyFragment());

            ViewPager viewPager = findViewById(R.id.view_pager);
            initViewPager(viewPager);
            MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getCount() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1721
                            , new Class[0], Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1721, new Class[0], Integer.TYPE)).intValue();
                    } else {
                        // The null guard yields 0 tabs if the list does not exist yet; after
                        // initView it yields 2.
                        return mTitleDataList == null ? 0 : mTitleDataList.size();
                    }
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this,
                            changeQuickRedirect, false, 1722, new Class[]{
                            Context.class,
                            Integer.TYPE}, IPagerTitleView.class)) {
                        return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 1722, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                    } else {
                        // Each title fades between grey #B1B0B0 when unselected and near-black
                        // #1C1A1B when selected as the pager scrolls.
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#B1B0B0"));
                        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1C1A1B"));
                        colorTransitionPagerTitleView.setText(mTitleDataList.get(i));
                        // i is final so the lambda can capture it; tapping tab 1 calls
                        // setCurrentItem(1), and the pager binding then moves the indicator to
                        // match.
                        colorTransitionPagerTitleView.setOnClickListener(v -> {
                            if (PatchProxy.isSupport(new Object[]{viewPager, new Integer(i), v}, null, changeQuickRedirect, true, 1724, new Class[]
                                    {ViewPager.class, Integer.TYPE, View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{viewPager, new Integer(i), v}, null, changeQuickRedirect, true, 1724, new Class[]{ViewPager.class, Integer.TYPE, View.class}, Void.TYPE);
                                return;
                            } else {
                                viewPager.setCurrentItem(i);
                            }
                        });
                        return colorTransitionPagerTitleView;
                    }
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect,
                            false, 1723, new Class[]{Context.class}, IPagerIndicator.class)) {
                        return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1723, new Class[]{Context.class}, IPagerIndicator.class);
                    } else {
                        // MODE_WRAP_CONTENT sizes the underline to the title text rather than to
                        // the whole tab width; its colour is #FFD999.
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        linePagerIndicator.setColors(Color.parseColor("#FFD999"));
                        return linePagerIndicator;
                    }
                }
            });
            // The navigator is attached before binding, so ViewPagerHelper forwards the pager's
            // scroll and page-selection events to a navigator that already has its tabs.
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }

    }

    private void initViewPager(ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, 1715,
                new Class[]{ViewPager.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewPager}, this, changeQuickRedirect, false, 1715, new Class[]{ViewPager.class}, Void.TYPE);
            return;
        } else {
            // The adapter uses the activity's support FragmentManager, and both overrides read
            // mFragments, so an index past its size throws IndexOutOfBoundsException.
            viewPager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Fragment getItem(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this,
                            changeQuickRedirect, false, 1725, new Class[]{
                            Integer.TYPE}, Fragment.class)) {
                        return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1725, new Class[]{Integer.TYPE}, Fragment.class);
                    } else {
                        // Returns the stored instance, so position 0 is always the first
                        // HealthyFragment added in initView.
                        return mFragments.get(i);
                    }
                }

                @Override
                public int getCount() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1726
                            , new Class[0], Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1726, new Class[0], Integer.TYPE)).intValue();
                    } else {
                        return mFragments.size();
                    }
                }
            });
        }

    }

    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1716,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1716, new Class[]{View.class}, Void.TYPE);
            return;
        } else {
            // Only fl_back is handled; any other id falls through the switch and nothing happens.
            switch (view.getId()) {
                case R.id.fl_back:
                    finish();
                    break;
            }
        }

    }


}
