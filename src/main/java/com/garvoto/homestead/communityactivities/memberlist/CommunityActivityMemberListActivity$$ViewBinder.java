/*
 * Connects the member list screen's refresh layout and recycler view fields to the views found by
 * id, and clears them again on unbind; bind has to run before the activity touches either field.
 */
package com.garvoto.homestead.communityactivities.memberlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityActivityMemberListActivity$$ViewBinder<T extends CommunityActivityMemberListActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view lookups run only when PatchProxy.proxy reports the call as not supported, so a
    // redirect that does handle it skips the default binding entirely.
    if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1045, new Class[]{ButterKnife.Finder.class, CommunityActivityMemberListActivity.class, Object.class}, Void.TYPE).isSupported) {
      target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
      target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.group_member_list_rv, "field 'recyclerView'"), R.id.group_member_list_rv, "field 'recyclerView'");
    }
  }

  /**
   * Nulls both fields so the target no longer holds the views after unbinding.
   */
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
