/*
 * Shows a two-column, pull-to-refresh grid of community activities for the user's community,
 * ordered by a sort type taken from the tab title given at creation. Refresh and load-more
 * gestures each wait one second, then ask the presenter for one page. Results come back through
 * getActivityListSuccess, which reads the shared isRefresh and page fields to either replace the
 * list or append to it. Becoming visible while resumed starts an automatic refresh, so the first
 * load takes the same path. Tapping an item opens either the activity detail screen or its group
 * conversation.
 */
package com.garvoto.homestead.communityactivities.myactivities_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.communityactivities.ActivitiesAdapter;
import com.garvoto.homestead.communityactivities.MyActivitiesBean;
import com.garvoto.homestead.communityactivities.MyActivitiesPresenterImpl;
import com.garvoto.homestead.communityactivities.MyActivitiesView;
import com.garvoto.homestead.communityactivities.activity_detail.CommunityActivityDetail;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class MyActivitiesFragment extends QMBaseFragment<MyActivitiesPresenterImpl> implements MyActivitiesView, ActivitiesAdapter.MyOnItemClickListener {

    /**
     * Filled in by the generated view binder; null before binding and after unbind.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler_view;

    private ActivitiesAdapter adapter;
    private String mTitle;
    /**
     * Read once when the fragment is constructed, so every request from this instance sends this
     * same value.
     */
    private String token = AppUtils.getToken();
    /**
     * Stays 0 when the user has no estate at setup; the refresh handler reloads it from the
     * current user before each request.
     */
    private int community_no = 0;
    /**
     * Ranges from 1 to 5 and is set from the tab title by addTitle; an unmatched title keeps 1.
     */
    private int sort_type = 1;
    /**
     * One-based page number: a refresh resets it to 1, and each load-more increments it before
     * requesting, for example 1 then 2 then 3, with limit items per page.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Tells getActivityListSuccess whether the pending response replaces the list (refresh) or
     * extends it (load more); it is set just before each request.
     */
    private boolean isRefresh = true;

    /**
     * The title must be set here, before initView runs addTitle, because the sort type is derived
     * from it at that point.
     */
    public static MyActivitiesFragment getInstance(String title) {
        MyActivitiesFragment sf = new MyActivitiesFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_my_activities;
    }

    /**
     * The backing list handed to the adapter and indexed by position in item clicks, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<MyActivitiesBean.ListBean> myActivitiesBeanList = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        UserBean userBean = AppUtils.getUserBean();
        // A user without an estate keeps community 0 here; the refresh handler stops before
        // requesting for such users.
        if (userBean.getEstate() != null) {
            community_no = userBean.getEstate().getCommunity().getId();
        }
        mPresenter = new MyActivitiesPresenterImpl(this);
        addTitle();
        initRefreshLayout(refreshLayout,true,true);
        initRefresh();
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns with 12dp of spacing converted to pixels, matching the layout manager's span
        // count.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, SmartUtil.dp2px(12), false));
        adapter = new ActivitiesAdapter(getContext(), myActivitiesBeanList, R.layout.adapter_my_activities, this);
        recycler_view.setAdapter(adapter);
    }

    //根据title设置sort_type
    private void addTitle() {
        // A null title leaves sort_type at its default of 1.
        if (mTitle == null) {
            return;
        }
        switch (mTitle) {
            //默认
            case "默认":
                sort_type = 1;
                break;
            //人数
            case "人数":
                sort_type = 2;
                break;
            //活跃度
            case "活跃度":
                sort_type = 3;
                break;
            //已加入
            case "已加入":
                sort_type = 4;
                break;
            //我创建
            case "我创建":
                sort_type = 5;
                break;
            default:
                break;
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The one-second delay comes before the user check and the request, so the refresh
                // spinner shows for at least that long.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserBean userBean = AppUtils.getUserBean();
                        // If there is no estate or its id is 0, stop the spinner and clear any
                        // no-more-data state without sending a request.
                        if (userBean.getEstate() == null || userBean.getEstate().getId() == 0){
                            UIUtils.showToast("请先关联房产");
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                            return;
                        }
                        // Reloads the community on every refresh so that a newly linked estate is
                        // picked up.
                        community_no = userBean.getEstate().getCommunity().getId();
                        isRefresh = true;
                        page = 1;
                        // Ids and paging values are sent as strings; for example, sort tab 3 on
                        // the first page sends "3", "1" and "10".
                        mPresenter.getActivityList(token, community_no + "", sort_type + "", page + "", limit + "");
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserBean userBean = AppUtils.getUserBean();
                        // The same estate guard, except that only the load-more spinner is
                        // stopped.
                        if (userBean.getEstate() == null || userBean.getEstate().getId() == 0){
                            UIUtils.showToast("请先关联房产");
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        isRefresh = false;
                        // Incremented before the request; community_no is not reloaded here, so
                        // paging keeps the value from the last refresh or from setup.
                        page++;
                        mPresenter.getActivityList(token, community_no + "", sort_type + "", page + "", limit + "");
                    }
                }, 1000);
            }
        });
        if (refreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            ((ClassicsFooter) refreshLayout.getRefreshFooter()).getView().findViewById(ClassicsFooter.ID_TEXT_TITLE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onCommunityActivitiesItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_activity_header:
                // Here position indexes myActivitiesBeanList, so that list must line up with what
                // the adapter shows.
                int isIn = myActivitiesBeanList.get(position).getIn_group();
                int owner = myActivitiesBeanList.get(position).getOwner();
                int userId = AppUtils.getUserBean().getId();
                Intent intent = new Intent(getContext(), CommunityActivityDetail.class);
                // Only the activity's owner gets the creator extra; for other users it is absent,
                // and the detail screen sees its default.
                if (userId == owner){
                    LogUtils.d("isCreater");
                    intent.putExtra("isCreater",1);
                }
                intent.putExtra("isIn",isIn);
                intent.putExtra("activityId",myActivitiesBeanList.get(position).getId());
                // The request code 5220 identifies this launch when a result comes back.
                startActivityForResult(intent,5220);
                break;
            case R.id.tv_enter_button:
                // The activity id is passed both as the conversation target and as the group id.
                ConversationActivity.chat(getContext(),
                        myActivitiesBeanList.get(position).getId() + "",
                        myActivitiesBeanList.get(position).getTitle(),
                        myActivitiesBeanList.get(position).getId() + "",
                        myActivitiesBeanList.get(position).getMember_num());
                // Records the opened group's id app-wide after the chat screen is started.
                MyApp.setGroupId(myActivitiesBeanList.get(position).getId()+"");
                break;
            default:
                break;
        }
    }

    @Override
    public void getActivityListSuccess(MyActivitiesBean myActivitiesBean) {
        // For a refresh response, replace the shown list and re-enable load more, which an earlier
        // empty page may have turned off.
        if (isRefresh) {
            myActivitiesBeanList.clear();
            myActivitiesBeanList.addAll(myActivitiesBean.getList());
            adapter.refresh(myActivitiesBeanList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        } else {
            // An empty page ends paging. For example, 25 items at limit 10 arrive as pages of 10,
            // 10 and 5; page 4 then comes back empty, and the footer switches to no-more-data.
            if (myActivitiesBean.getList().size() == 0) {
                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A non-empty page goes to the adapter's append routine, and page keeps its
                // incremented value.
                adapter.loadMore(myActivitiesBean.getList());
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is resumed are ignored here and handled by
        // onResume instead.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab currently marked visible reacts, so neighbouring tabs in a pager stay idle.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause reports invisibility only for the tab that was visible.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    /**
     * 用户是否可见
     * @param isVisibleToUser 是否可见状态，true：用户看到了该Fragment
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }

    /**
     * 当前Fragment对用户可见
     * 建议在此方法中进行实时数据信息的加载
     */
    public void visibleToUser() {
        // Starts the refresh animation, which fires the refresh listener and its delayed
        // first-page request; this happens every time the tab becomes visible.
        refreshLayout.autoRefresh();
    }

    /**
     * 当前Fragment对用户不可见
     */
    public void inVisibleToUser() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
