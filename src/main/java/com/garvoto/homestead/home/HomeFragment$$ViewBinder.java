/*
 * Binds a HomeFragment's view fields to views in its layout, wires three views' clicks to its
 * onClickView method, and clears those fields again on unbind. bind looks up each id through the
 * ButterKnife Finder, which fails with the quoted field or method description when a required view
 * is absent, then casts the view to the field's type. Clicks pass through debouncing listeners, so
 * rapid repeat taps are collapsed before they reach onClickView. bind must run before the fragment
 * reads any of these fields, and unbind nulls every field that bind assigned.
 */
package com.garvoto.homestead.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HomeFragment$$ViewBinder<T extends com.garvoto.homestead.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // PatchProxy.proxy lets a registered patch take over this call; when it reports isSupported,
    // the patched code has already run and the binding below is skipped.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1755, new Class[]{ButterKnife.Finder.class, com.garvoto.homestead.home.HomeFragment.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    View view;
    target.home_topbar = finder.castView((View) finder.findRequiredView(source, R.id.home_topbar, "field 'home_topbar'"), R.id.home_topbar, "field 'home_topbar'");
    // This view is both a field and a click source, so it is kept in view to avoid a second lookup
    // for the listener.
    view = (View) finder.findRequiredView(source, R.id.home_address, "field 'home_address' and method 'onClickView'");
    target.home_address = finder.castView(view, R.id.home_address, "field 'home_address'");
    // Each listener captures the final target; clicks on home_address, home_information and
    // home_huodong_see all go to the one onClickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1758, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.home_information, "field 'home_information' and method 'onClickView'");
    target.home_information = finder.castView(view, R.id.home_information, "field 'home_information'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1759, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClickView(p0);
      }
    });
    target.home_information_new = finder.castView((View) finder.findRequiredView(source, R.id.home_information_new, "field 'home_information_new'"), R.id.home_information_new, "field 'home_information_new'");
    target.home_refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.home_refreshLayout, "field 'home_refreshLayout'"), R.id.home_refreshLayout, "field 'home_refreshLayout'");
    target.home_xBanner = finder.castView((View) finder.findRequiredView(source, R.id.home_xbanner, "field 'home_xBanner'"), R.id.home_xbanner, "field 'home_xBanner'");
    target.fl_ad_layout = finder.castView((View) finder.findRequiredView(source, R.id.fl_ad_layout, "field 'fl_ad_layout'"), R.id.fl_ad_layout, "field 'fl_ad_layout'");
    target.home_card = finder.castView((View) finder.findRequiredView(source, R.id.home_card, "field 'home_card'"), R.id.home_card, "field 'home_card'");
    target.home_function = finder.castView((View) finder.findRequiredView(source, R.id.home_function, "field 'home_function'"), R.id.home_function, "field 'home_function'");
    target.home_marqueeView = finder.castView((View) finder.findRequiredView(source, R.id.home_marqueeView, "field 'home_marqueeView'"), R.id.home_marqueeView, "field 'home_marqueeView'");
    target.home_huodong = finder.castView((View) finder.findRequiredView(source, R.id.home_huodong, "field 'home_huodong'"), R.id.home_huodong, "field 'home_huodong'");
    target.home__tuangou = finder.castView((View) finder.findRequiredView(source, R.id.home_tuangou, "field 'home__tuangou'"), R.id.home_tuangou, "field 'home__tuangou'");
    target.home_xinwen = finder.castView((View) finder.findRequiredView(source, R.id.home_xinwen, "field 'home_xinwen'"), R.id.home_xinwen, "field 'home_xinwen'");
    target.home_vote_ll = finder.castView((View) finder.findRequiredView(source, R.id.home_vote_ll, "field 'home_vote_ll'"), R.id.home_vote_ll, "field 'home_vote_ll'");
    target.home_vote_rev = finder.castView((View) finder.findRequiredView(source, R.id.home_vote_rev, "field 'home_vote_rev'"), R.id.home_vote_rev, "field 'home_vote_rev'");
    // home_huodong_see is looked up only for its click listener, and no field keeps it, so unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.home_huodong_see, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1760, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClickView(p0);
      }
    });
  }
  /**
   * Static hook that PatchProxy reads in every method here; while it is null no patch applies and
   * the normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void unbind(T target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1756, new Class[]{com.garvoto.homestead.home.HomeFragment.class}, Void.TYPE).isSupported) {
      return;
    }
    // Nulling the fields drops the fragment's references to the old view hierarchy, so the
    // fragment must not use them until bind runs again; the click listeners stay on the views
    // themselves.
    target.home_topbar = null;
    target.home_address = null;
    target.home_information = null;
    target.home_information_new = null;
    target.home_refreshLayout = null;
    target.home_xBanner = null;
    target.fl_ad_layout = null;
    target.home_card = null;
    target.home_function = null;
    target.home_marqueeView = null;
    target.home_huodong = null;
    target.home__tuangou = null;
    target.home_xinwen = null;
    target.home_vote_ll = null;
    target.home_vote_rev = null;
  }

}
