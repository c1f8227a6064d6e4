/*
 * Hosts two swipeable pages, each a BaoXiuFragment built from a tab title, under a custom tab
 * strip kept in step with a ViewPager. initView fills the title list and a parallel integer list,
 * then initEnhance builds one fragment per title, attaches the pager adapter and links the tabs
 * and the pager. The inner adapter reads the title and fragment lists by position, so those lists
 * must stay the same length and order.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseFragmentPageAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WarrantyComplaintsActivity extends QMBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the view binder, and assigned again in initEnhance through findViewById.
     */
    EnhanceTabLayout mEnhanceTabLayout;
    /**
     * Never assigned in this class, so the binder must fill it before initEnhance uses it.
     */
    ViewPager mViewPager;
    private List<String> sTitle = new ArrayList<String>();
    private List<Integer> isShow = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2103, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The base setup runs first, before this activity adds its own tabs.
        super.initView();
        MyApp.getInstance().addActivity(this);
        setTitleText("");

        // Each title is paired with an entry in isShow at the same index, here 0 for both, because
        // addTab receives the two lists side by side.
        sTitle.add("报修");
        isShow.add(0);
        sTitle.add("投诉");
        isShow.add(0);
        initEnhance();
    }

    private void initEnhance() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mEnhanceTabLayout = (EnhanceTabLayout) (findViewById(R.id.enhance_tab_layout));
        mEnhanceTabLayout.addTab(this.sTitle, this.isShow, 0);
        // Fragments are built in title order, so page i carries title i; the two titles give two
        // pages.
        for (int i = 0; i < sTitle.size(); i++) {

            fragments.add(BaoXiuFragment.getInstance(sTitle.get(i)));
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
        // The standard page-change listener moves the inner TabLayout's selected tab when the user
        // swipes, so the highlighted tab follows the visible page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
        mEnhanceTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_warranty_complaints;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2105, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the activity's fragments and sTitle lists by index. getCount, getItem and getPageTitle
     * agree only while both lists have the same size.
     */
    private class MyPagerAdapter extends BaseFragmentPageAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {

            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2109, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2110, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            return sTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2111, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Returns the fragment built earlier in initEnhance rather than creating a new one, so
            // each page keeps one instance.
            return fragments.get(position);
        }
    }
}
