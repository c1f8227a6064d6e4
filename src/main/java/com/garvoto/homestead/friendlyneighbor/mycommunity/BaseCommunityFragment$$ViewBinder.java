/*
 * Binds the community fragment's refresh layout and recycler view from the source view by resource
 * id, casting each to its field type, and sets both fields back to null on unbind.
 */
package com.garvoto.homestead.friendlyneighbor.mycommunity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class BaseCommunityFragment$$ViewBinder<T extends BaseCommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView raises an error naming the field when the id is missing, so a layout
    // without either view cannot bind.
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout_MyCommunity, "field 'refreshLayout'"), R.id.refreshLayout_MyCommunity, "field 'refreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.my_community_recyclerView, "field 'recyclerView'"), R.id.my_community_recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
