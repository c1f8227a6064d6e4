/*
 * Binds a MyActivitiesActivity's pager and tab layout from its inflated views and clears them
 * again on unbind. The untyped bind and unbind required by ButterKnife.ViewBinder cast the target
 * and forward to the typed versions. Each method except the typed unbind first asks PatchProxy
 * whether a patch handles the call, and returns early if it does.
 */
package com.garvoto.homestead.communityactivities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.EnhanceTabLayout;

public class MyActivitiesActivity$$ViewBinder<T extends MyActivitiesActivity> implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 839, new Class[]{ButterKnife.Finder.class, MyActivitiesActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // findRequiredView looks the id up in source and castView casts the result; the quoted field
    // text goes into the error raised when the view is missing or has the wrong type.
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.my_activities_ViewPager, "field 'mViewPager'"), R.id.my_activities_ViewPager, "field 'mViewPager'");
    target.mEnhanceTabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_activities_layout, "field 'mEnhanceTabLayout'"), R.id.my_activities_layout, "field 'mEnhanceTabLayout'");
  }

  public void unbind(T target) {
    // Nulling both fields releases the activity's references to the views; this typed unbind runs
    // no PatchProxy check.
    target.mViewPager = null;
    target.mEnhanceTabLayout = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 841, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The unchecked cast to T is erased to MyActivitiesActivity, so any other target fails here
    // with a ClassCastException.
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 840, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) target);
  }
}
