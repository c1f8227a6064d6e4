/*
 * Shows the signed-in user's own listed goods, with a header of avatar, nickname and community
 * name above a two-column staggered grid, fetched ten at a time through mineGoods on
 * UselessPresenter. Pull-down refresh resets to page 1 and load-more advances the page.
 * requestSuccess uses the loadMore flag set by whichever one started the request to decide between
 * appending and replacing, and requestError undoes the page step on failure. A detail screen that
 * returns RESULT_OK for request code 9600 triggers a fresh refresh, and without a user profile the
 * list is never set up and a dialog leads to logout.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.UselessGridAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.useless.presenter.UselessPresenter;
import com.garvoto.homestead.useless.presenter.UselessPresenterImpl;
import com.garvoto.homestead.useless.view.UselessView;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我闲置的物品
 */


public class MineUselessActivity extends QMBaseActivity<UselessPresenter> implements UselessView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.tv_community_name)
    TextView tv_community_name;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private UselessGridAdapter adapter;

    private String token;
    /**
     * page counts from 1 and holds the page last requested; limit is the page size sent with each
     * request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set before each request and read when its answer arrives, so it tells requestSuccess and
     * requestError which kind of request they are handling.
     */
    private boolean loadMore = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine_useless;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3886, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        mPresenter = new UselessPresenterImpl(this);
        setTitleText("");
        UserBean userBean = AppUtils.getUserBean();
        // Only this branch creates the adapter, reads the token and starts a refresh.
        if (null != userBean && userBean.getProfile() != null) {
            Glide.with(this).load(userBean.getProfile().getHead_photo())
                    .placeholder(R.drawable.logo).error(R.drawable.logo).into(iv_head);

            tv_nick_name.setText(userBean.getProfile().getNickname());
            tv_community_name.setText(userBean.getEstate().getCommunity().getName());

            rv_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = new UselessGridAdapter(getContext(), new ArrayList<UselessItemBean>());
            adapter.setHasStableIds(true);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The 9600 here must match the check in onActivityResult for a change made on
                    // the detail screen to refresh this list.
                    UselessDetailActivity.openIt(MineUselessActivity.this, (UselessItemBean) adapter.getItem(position), 9600);
                }
            });
            rv_list.setAdapter(adapter);

            token = AppUtils.getToken();

            initRefreshLayout(refresh_layout);
            refresh_layout.autoRefresh();
        } else {
            // Posting queues the dialog to run after initView returns, and dismissing it logs out
            // with this activity as the context.
            tv_nick_name.post(() -> {
                new YesNoPopupWindow(this)
                        .setContentText("登录信息有误，请重新登录！")
                        .setOnDismiss(() -> AppUtils.logout(this))
                        .show();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                3887, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9600 && resultCode == RESULT_OK) {
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void onPullDownRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3889, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPullDownRefresh();
        // Going back to page 1 and clearing loadMore makes the result replace the whole list
        // instead of extending it.
        page = 1;
        loadMore = false;
        mPresenter.mineGoods(token, page, limit);
    }

    @Override
    public void onPullLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3890, new Class[0], void.class).isSupported) {
            return;
        }
        // The page is raised before the request; requestError lowers it again on failure, so the
        // next load-more asks for the same page.
        page++;
        loadMore = true;
        mPresenter.mineGoods(token, page, limit);
    }

    @Override
    public void requestSuccess(BaseBean result, int requestCode) {
        if (PatchProxy.proxy(new Object[]{result, requestCode}, this, changeQuickRedirect, false, 3888,
                new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        switch (requestCode) {
            case 140:
                List<UselessItemBean> list = result.getDataList(UselessItemBean.class, "list");
                boolean empty = list == null || list.size() <= 0;
                if (loadMore) {
                    if (empty) {
                        UIUtils.showToast("没有更多了");
                    } else {
                        // For example, with 10 items shown and 10 returned, start is 10 and rows
                        // 10 to 19 are announced as inserted.
                        int start = adapter.getItemCount();
                        adapter.addDatas(list);
                        adapter.notifyItemRangeInserted(start, list.size());
                    }
                    // Ends the load-more indicator whether or not items arrived; the refresh
                    // branch does the same with finishRefresh.
                    refresh_layout.finishLoadMore();
                } else {
                    if (empty) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        UIUtils.showToast("暂无数据");
                    } else {
                        // Ranged notifies replace a full reset: old 10 and new 4 give removed(4,
                        // 6) then changed(0, 4), while old 3 and new 10 give inserted(3, 7) then
                        // changed(0, 3).
                        int oldTotal = adapter.getItemCount();
                        int newTotal = list.size();
                        adapter.clear();
                        adapter.addDatas(list);
                        if (newTotal < oldTotal) {
                            adapter.notifyItemRangeRemoved(newTotal, oldTotal - newTotal);
                        } else if (newTotal > oldTotal) {
                            adapter.notifyItemRangeInserted(oldTotal, newTotal - oldTotal);
                        }
                        // Rows that exist in both lists may now hold different items, so the
                        // overlap is always marked changed.
                        adapter.notifyItemRangeChanged(0, Math.min(oldTotal, newTotal));
                    }
                    refresh_layout.finishRefresh();
                }
                break;
        }
    }

    @Override
    public void requestError(BaseBean result, int requestCode) {

    }

    @Override
    public void requestError(String error, int requestCode) {
        // Every failure reaches this overload, an error response after the BaseBean one, so the
        // page is stepped back only here. The presenter has already shown the error.
        if (requestCode != 140) {
            return;
        }
        if (loadMore) {
            page--;
            refresh_layout.finishLoadMore();
        } else {
            refresh_layout.finishRefresh();
        }
    }

    /**
     * Starts the screen with no extras; everything it shows is read from AppUtils in initView.
     */
    public static void openIt(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3891, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, MineUselessActivity.class));
    }
}
