/*
 * Shows the user's related community posts in a pull-to-refresh list that fetches pages from the
 * server ten items at a time. The pull-down and pull-up listeners check that the user has an
 * estate, adjust page and isRefresh, and ask the presenter for a page. The presenter then calls
 * aboutMePostsSuccess, which replaces or appends adapter items and ends the matching refresh or
 * load-more animation. Becoming visible to the user, or the refresh() hook, starts an automatic
 * refresh, and tapping an item opens the comment screen for its topic.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.friendlyneighbor.IFragmentRefreshHandler;
import com.garvoto.homestead.friendlyneighbor.bean.AboutMeCommunityBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.DynamicCommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class AboutMeCommunityFragment extends QMBaseFragment<AboutMeCommunityPresenterImpl> implements AboutMeCommunityView, AdapterView.OnItemClickListener, IFragmentRefreshHandler {
    private AboutMeCommunityAdapter mAdapter;
    // views are bound by AboutMeCommunityFragment$$ViewBinder
    TextView about_me_hint;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Read once when the fragment object is created, then sent unchanged with every page request.
     */
    private String token = AppUtils.getLoginBean().getToken();

    /**
     * Server page number, starting at 1. A refresh resets it to 1 and each load-more adds one
     * before requesting, so after a refresh and two load-mores the request carries page "3" and
     * limit "10".
     */
    private int page = 1;
    private int limit = 10;
    private AboutMeCommunityBean aboutMeCommunityBean;
    /**
     * Tells aboutMePostsSuccess whether a reply belongs to a refresh or a load-more; there is only
     * one flag, so it reflects whichever listener fired last.
     */
    private boolean isRefresh = true;

    @Override
    public int bindingLayout() {
        return R.layout.fragment_about_me_community;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The presenter is created before init attaches the listeners, because those listeners
        // call mPresenter.
        mPresenter = new AboutMeCommunityPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, true);
        init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and the first refresh fills it; setHasStableIds is called
        // before the adapter is set on the RecyclerView, which rejects that change once observers
        // are registered.
        mAdapter = new AboutMeCommunityAdapter(this, getContext(), new ArrayList<AboutMeCommunityBean.ListBean>(), R.layout.adapter_aboutme_community);
        mAdapter.setHasStableIds(true);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void init() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UserBean userBean = AppUtils.getUserBean();
                // Without an estate, or with estate id 0, no request is sent: the toast is posted
                // to the layout's message queue and finishRefresh stops the spinner, leaving page
                // and isRefresh unchanged.
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(() -> UIUtils.showToast("\u8bf7\u5148\u5173\u8054\u623f\u4ea7"));
                    refreshLayout.finishRefresh();
                    return;
                }
                isRefresh = true;
                page = 1;
                mPresenter.aboutMePosts(token, "", page + "", limit + "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                UserBean userBean = AppUtils.getUserBean();
                // The same estate guard as the refresh listener, but it ends the load-more
                // animation instead, so page is not advanced.
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(() -> UIUtils.showToast("\u8bf7\u5148\u5173\u8054\u623f\u4ea7"));
                    refreshLayout.finishLoadMore();
                    return;
                }
                isRefresh = false;
                // page is advanced before the request, so the reply handled in aboutMePostsSuccess
                // is for the new page number.
                page++;
                mPresenter.aboutMePosts(token, "", page + "", limit + "");
            }
        });
        if (refreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            refreshLayout.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void jumpToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh() {


        // autoRefresh animates the header and fires the onRefresh listener set in init, so the
        // request passes the same estate guard and reset to page 1.
        refreshLayout.autoRefresh();
    }

    //   广播
    private void refreshBroadcast() {
        // Sent to local receivers of this action after every successful refresh, with the extra
        // isRefresh set to 0.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("isRefresh", 0);
        //发送
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void aboutMePostsSuccess(JsonObject data) {
        if (data != null) {
            // The TypeToken keeps the generic argument, so Gson fills data as an
            // AboutMeCommunityBean instead of a map.
            BaseBeant<AboutMeCommunityBean> baseBeant = new Gson().fromJson(data, new TypeToken<BaseBeant<AboutMeCommunityBean>>() {
            }.getType());
            aboutMeCommunityBean = baseBeant.getData();

            // A refresh with an empty list clears the old items in the adapter and shows the
            // hint.
            if (isRefresh) {
                if (aboutMeCommunityBean.getList().size() > 0) {
                    mAdapter.refresh(aboutMeCommunityBean.getList());
                    mAdapter.notifyDataSetChanged();

                    about_me_hint.setVisibility(View.GONE);
                } else {
                    mAdapter.refresh(aboutMeCommunityBean.getList());
                    mAdapter.notifyDataSetChanged();
                    about_me_hint.setVisibility(View.VISIBLE);
                }

                refreshLayout.finishRefresh();
                // Clears any no-more-data state left by an earlier load-more, so pulling up works
                // again after a refresh.
                refreshLayout.resetNoMoreData();
                refreshBroadcast();
            } else {
                // An empty page means the server has nothing further: the footer switches to its
                // no-more-data state until the next refresh resets it.
                if (aboutMeCommunityBean.getList().size() == 0) {
                    Toast.makeText(getContext(), "\u6570\u636e\u5168\u90e8\u52a0\u8f7d\u5b8c\u6bd5", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    for (int i = 0; i < aboutMeCommunityBean.getList().size(); i++) {
                    }
                    // Appends to the items already in the adapter, whereas the refresh branch
                    // replaces them.
                    mAdapter.loadMore(aboutMeCommunityBean.getList());
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the fragment resumes, for example when a pager sets it in
        // advance; that case is skipped here and handled by onResume.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume while this page is the visible one, so returning to it from
        // another screen reloads the list.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so the hidden callback runs only for the page the user was actually
        // looking at.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }

    public void visibleToUser() {
        // Each time the page becomes visible, the list reloads from page 1 through the refresh
        // listener.
        refreshLayout.autoRefresh();
    }

    public void inVisibleToUser() {
    }

    //adapter的点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (getContext() != null) {
            // position indexes the adapter's current items, and that item's topic_id selects which
            // post the comment screen opens.
            int topicId = mAdapter.get(position).getTopic_id();
            DynamicCommentActivity.openIt(getContext(), topicId, true, false, 0);
        }
    }
}
