/*
 * Shows a searchable, paged two-column grid of items and keeps it in step with server replies. A
 * pull-down refresh, the search button or an OK return from the detail screen each reset to page 1
 * and query with the current search text; load-more asks for the next page. The presenter answers
 * through requestSuccess or requestError. requestSuccess builds the adapter on the first data,
 * appends on load-more and replaces the content on refresh. The fields loadMore and page carry the
 * kind and number of the pending request from the query to its reply.
 */
package com.garvoto.homestead.useless;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.UselessGridAdapter;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.friendlyneighbor.IFragmentRefreshHandler;
import com.garvoto.homestead.useless.presenter.UselessPresenter;
import com.garvoto.homestead.useless.presenter.UselessPresenterImpl;
import com.garvoto.homestead.useless.view.UselessView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class UselessHallFragment extends QMBaseFragment<UselessPresenter> implements UselessView, IFragmentRefreshHandler {

  public static ChangeQuickRedirect changeQuickRedirect;

  // Bound by UselessHallFragment$$ViewBinder
  SmartRefreshLayout refresh_layout;

  RecyclerView rv_content_list;

  EditText et_search_input;

  /**
   * Records whether the pending query is a load-more; requestSuccess and requestError read it to
   * choose between appending and replacing.
   */
  private boolean loadMore = false;
  /**
   * 1-based page number of the latest query. Refresh resets it to 1 and load-more raises it by one
   * before querying; limit is the page size sent with every query.
   */
  private int page = 1;
  private int limit = 10;
  private UselessGridAdapter uselessGridAdapter;

  @Override public int bindingLayout() {
    return R.layout.fragment_useless_hall;
  }

  @Override public void initView(View view) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4007, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4007, new Class[]{View.class}, Void.TYPE);
      return;
    }
    super.initView(view);
    // The presenter is created here, after super.initView, and has to exist before any refresh,
    // since every query goes through mPresenter.
    mPresenter = new UselessPresenterImpl(this);
    initRefreshLayout(refresh_layout, true, true);
    // The list starts refreshing on its own only when AppUtils.isEstate() is true; otherwise
    // nothing is loaded until the user or refresh() triggers a refresh.
    if (AppUtils.isEstate()) {
      refresh_layout.autoRefresh();
    }
  }

  @Override public void onPullDownRefresh() {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4008, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4008, new Class[0], Void.TYPE);
      return;
    }
    super.onPullDownRefresh();
    // Resetting both fields before the query makes the reply replace the whole list starting from
    // page 1.
    loadMore = false;
    page = 1;
    mPresenter.queryGoodsList(AppUtils.getToken(), et_search_input.getText()
        .toString(), page, limit);
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4009, new Class[]{RefreshLayout.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4009, new Class[]{RefreshLayout.class}, Void.TYPE);
      return;
    }
    super.onLoadMore(refreshLayout);
    loadMore = true;
    // Raised before the query, so after a refresh at page 1 the first load-more asks for page 2.
    page++;
    mPresenter.queryGoodsList(AppUtils.getToken(), et_search_input.getText()
        .toString(), page, limit);
  }

  private void createAndSetAdapter(List<UselessItemBean> list) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 4010, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 4010, new Class[]{List.class}, Void.TYPE);
      return;
    }
    // Two vertically staggered columns. The layout manager is set only here, when the first
    // non-empty reply creates the adapter.
    rv_content_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    uselessGridAdapter = new UselessGridAdapter(getContext(), list);
    // Stable ids are set before the adapter is attached to the RecyclerView, which happens at the
    // end of this method; RecyclerView rejects this change once observers are registered.
    uselessGridAdapter.setHasStableIds(true);
    uselessGridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 4020, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 4020, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
          return;
        }
        // The request code 9600 must match the case in onActivityResult so that an OK result from
        // the detail screen reloads the list.
        UselessDetailActivity.openIt(UselessHallFragment.this, (UselessItemBean) uselessGridAdapter.getItem(position), 9600);
      }
    });
    rv_content_list.setAdapter(uselessGridAdapter);
  }

  void onViewClicked(View view) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4011, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4011, new Class[]{View.class}, Void.TYPE);
      return;
    }
    // Only the search button is handled; a search is simply a refresh that uses the current input
    // text.
    switch (view.getId()) {
      case R.id.btn_search:
        onPullDownRefresh();
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4012, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4012, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, or any other request code, leaves the list untouched.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 9600:
          onPullDownRefresh();
          break;
      }
    }
  }

  @Override public void requestSuccess(BaseBean baseBean, int requestCode) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{baseBean, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 4013, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{baseBean, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 4013, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Only replies to request code 140 are handled. Other codes skip everything, including the two
    // completion calls.
    if (requestCode == 140) {
      List<UselessItemBean> list = baseBean.getDataList(UselessItemBean.class, "list");
      // An empty reply on load-more only shows a "no more" toast. An empty reply on refresh clears
      // any shown items and shows a "no data" toast.
      if (list == null || list.size() == 0) {
        if (loadMore) {
          UIUtils.showToast("没有更多了");
        } else {
          if(uselessGridAdapter != null) {
            uselessGridAdapter.clear();
            uselessGridAdapter.notifyDataSetChanged();
          }
          UIUtils.showToast("暂无数据");
        }
      } else {
        if (uselessGridAdapter == null) {
          createAndSetAdapter(list);
        } else {
          if (loadMore) {
            // Appending: with 10 items shown and 10 arriving, indexStart is 10, so positions 10 to
            // 19 are announced as inserted.
            int indexStart = uselessGridAdapter.getItemCount();
            uselessGridAdapter.addDatas(list);
            uselessGridAdapter.notifyItemRangeInserted(indexStart, list.size());
            // 解决刷新或下拉加载时item会闪烁的问题
            ((SimpleItemAnimator) rv_content_list.getItemAnimator()).setSupportsChangeAnimations(false);
          } else {
            // Replacing: the old and new sizes decide which range to announce. With 10 shown and 4
            // arriving, positions 4 to 9 are removed; with 4 shown and 10 arriving, positions 4 to
            // 9 are inserted. Either way, positions 0 to currentSize-1 are then marked changed so
            // their contents rebind.
            int beforeSize = uselessGridAdapter.getItemCount();
            int currentSize = list.size();
            uselessGridAdapter.clear();
            uselessGridAdapter.addDatas(list);
            if (currentSize < beforeSize) {
              uselessGridAdapter.notifyItemRangeRemoved(currentSize, beforeSize - currentSize);
            } else if (currentSize > beforeSize) {
              uselessGridAdapter.notifyItemRangeInserted(beforeSize, currentSize - beforeSize);
            }
            uselessGridAdapter.notifyItemRangeChanged(0, currentSize);
          }
        }
      }
      // Both completion calls run for every reply to 140, empty or not, whichever gesture started
      // the query.
      refreshCompleted();
      loadMoreCompleted();
    }
  }

  @Override public void requestError(BaseBean baseBean, int requestCode) {

  }

  @Override public void requestError(String msg, int requestCode) {
    // Every failure reaches this overload, an error response after the BaseBean one, so the page
    // is stepped back only here.
    if (loadMore && page > 1) {
      // Example: a failed load-more for page 3 steps page back to 2, so the next load-more asks
      // for page 3 again; a failed refresh leaves page at 1.
      page--;
    }
    refreshCompleted();
    loadMoreCompleted();
  }

  @Override public void jumpToTop() {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4014, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4014, new Class[0], Void.TYPE);
      return;
    }
    // Jumps straight to the first item without smooth scrolling.
    rv_content_list.scrollToPosition(0);
  }

  @Override public void refresh() {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4015, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4015, new Class[0], Void.TYPE);
      return;
    }
    // refresh_layout is null before binding and after unbind, so a refresh request arriving then
    // is ignored.
    if (refresh_layout != null) {
      refresh_layout.autoRefresh();
    }
  }
}
