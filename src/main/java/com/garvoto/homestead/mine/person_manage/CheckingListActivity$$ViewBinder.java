/*
 * Binds CheckingListActivity's refresh layout and RecyclerView fields from the R.id.refresh_layout
 * and R.id.recycler_view views. ButterKnife's findRequiredView fails when a required id is absent,
 * and the field name in each message identifies which one.
 */
package com.garvoto.homestead.mine.person_manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckingListActivity$$ViewBinder<T extends CheckingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields on unbind drops the activity's references to the bound views.
    target.refreshLayout = null;
    target.recycler_view = null;
  }
}
