/*
 * Binds the fragment's refresh container and grid list to their layout views by id, casting each
 * view to its widget type. Unbinding clears both references.
 */
package com.garvoto.homestead.communityactivities.myactivities_fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActivitiesFragment$$ViewBinder<T extends MyActivitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A required lookup: if the layout lacks this id, binding fails rather than leaving the field
    // null.
    target.refreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout_my_activities, "field 'refreshLayout'"), R.id.refreshLayout_my_activities, "field 'refreshLayout'");
    target.recycler_view = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.my_activities_rv, "field 'recycler_view'"), R.id.my_activities_rv, "field 'recycler_view'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recycler_view = null;
  }
}
