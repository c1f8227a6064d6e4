package com.garvoto.homestead.communityactivities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseFragmentPageAdapter;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.communityactivities.addactivities.AddActivitiesActivity;
import com.garvoto.homestead.communityactivities.myactivities_fragment.MyActivitiesFragment;
import com.garvoto.homestead.steps.step.utils.CountDownTimer;
import com.garvoto.homestead.util.Value;
import com.garvoto.homestead.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyActivitiesActivity extends BaseSchemeActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by the generated view binder, so it is null until bind has run.
   */
  ViewPager mViewPager;
  EnhanceTabLayout mEnhanceTabLayout;


  /**
   * Tab titles; index i matches isShow and fragments at the same index.
   */
  private List<String> sTitle = new ArrayList<>();
  /**
   * Per-tab values passed to addTab alongside sTitle; every entry added here is 0.
   */
  private List<Integer> isShow = new ArrayList<>();
  private ToastUtil toastUtil = new ToastUtil();
  private List<Fragment> fragments = new ArrayList<>();
  private int type = 2;

  @Override
  public int setLayoutId() {
    return R.layout.activity_my_activities;
  }

  @Override
  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 833, new Class[0], void.class).isSupported) {
      return;
    }
    super.initView();
    setTitleText("");
    // If the parameter is absent, Value(2) is used, giving the three-tab layout.
    type = getParams("type", new Value(2)).intValue();
    // A type other than 1 or 2 adds no titles, so no tabs and no pages are built.
    if (type == 1) {
      sTitle.add("已加入");
      isShow.add(0);
      sTitle.add("我创建");
      isShow.add(0);
    } else if (type == 2){
      showRightImage(R.drawable.activities_bg_add);
      sTitle.add("默认");
      isShow.add(0);
      sTitle.add("人数");
      isShow.add(0);
      sTitle.add("活跃度");
      isShow.add(0);
    }
    // Must run after the titles are filled, because initEnhance creates one fragment per title.
    initEnhance();

    countDownTimer.start();
  }

  @Override
  public void onTitleGoBackImgClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 834, new Class[]{View.class}, void.class).isSupported) {
      return;
    }
    // While isBack is false the click is swallowed and the screen stays open.
    if (isBack)
      super.onTitleGoBackImgClick(v);
  }

  @Override
  public void onRightGesture() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 835, new Class[0], void.class).isSupported) {
      return;
    }
    if (isBack)
      super.onRightGesture();
  }

  @Override
  public void onTitleRightImageClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 836, new Class[]{View.class}, void.class).isSupported) {
      return;
    }
    super.onTitleRightImageClick(v);
    // The base handling runs first, then the add screen is launched.
    startActivity(new Intent(this, AddActivitiesActivity.class));
  }

  /**
   * Becomes true only in the timer's onFinish; it gates both back paths.
   */
  private boolean isBack = false;
  /**
   * The timer is built with the activity but does nothing until initView starts it.
   */
  private CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onTick(long millisUntilFinished) {
      if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 842, new Class[]{long.class}, void.class).isSupported) {
        return;
      }
      // Only logs the remaining time; the ticks change no state.
      Log.e("hehehe ", millisUntilFinished+" ");
    }

    @Override
    public void onFinish() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 843, new Class[0], void.class).isSupported) {
        return;
      }
      isBack = true;
    }
  };

  private void initEnhance() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 837, new Class[0], void.class).isSupported) {
      return;
    }
    mEnhanceTabLayout.addTab(sTitle, isShow, 0);

    MyActivitiesFragment coureSwipeFragment = new MyActivitiesFragment();

    // Fragments are built in title order, so fragments.size() equals sTitle.size(), which the
    // adapter's count and titles rely on.
    for (int i = 0; i < sTitle.size(); i++) {
      fragments.add(MyActivitiesFragment.getInstance(sTitle.get(i)));
    }

    // The adapter reads fragments and sTitle from the enclosing activity and holds no list of its
    // own.
    MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    /*
     * 页卡切换监听
     * 需要传入TabLayout的参数，以完成tabLayout对ViewPager滑动的响应
     */
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
    /*
     * 初始化TabLayout与ViewPager的关联。
     * 必须在TabLayout的tabs初始化完成后进行。
     */
    mEnhanceTabLayout.setupWithViewPager(mViewPager);
  }

  //绑定父类ViewPager与子布局
  private class MyPagerAdapter extends BaseFragmentPageAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 844, new Class[0], int.class);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      // The page count equals the number of fragments: 2 for type 1, 3 for type 2.
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 845, new Class[]{int.class}, CharSequence.class);
      if (proxyResult.isSupported) {
        return (CharSequence) proxyResult.result;
      }
      // Indexes sTitle directly, which stays in step with fragments because both were filled in
      // the same order.
      return sTitle.get(position);
    }

    @Override
    public Fragment getItem(int position) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 846, new Class[]{int.class}, Fragment.class);
      if (proxyResult.isSupported) {
        return (Fragment) proxyResult.result;
      }
      // Returns the prebuilt instance, so each position always maps to the same fragment object.
      return fragments.get(position);
    }
  }

  public static void openIt(Context context, int type) {
    // The method is static, so the proxy gets a null receiver and its static flag is true.
    if (PatchProxy.proxy(new Object[]{context, new Integer(type)}, null, changeQuickRedirect, true, 838, new Class[]{Context.class, int.class}, void.class).isSupported) {
      return;
    }
    // The route "/mine/my_activities" with the type appended as a parameter is joined to the
    // scheme prefix; initView reads that parameter back through getParams("type").
    openActivity(context, "homestead://com.garvoto.homestead" + NetUtil.appendParams("/mine/my_activities", "type", type));
  }
}
