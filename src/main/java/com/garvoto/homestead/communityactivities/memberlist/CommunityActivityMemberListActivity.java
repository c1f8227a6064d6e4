/*
 * Shows a paged list of a community activity's people, either group members or administrators,
 * chosen by the type passed in the intent. initView reads the intent, creates the presenter and
 * the list, then requests page one. The presenter reports back through getMemberListSuccess, which
 * appends rows, or getMemberListError, which rolls the page back. Pull-down starts again at page
 * one and pull-up asks for the next page; tapping a row opens a private chat and tapping a head
 * opens a profile.
 */
package com.garvoto.homestead.communityactivities.memberlist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;
import com.garvoto.homestead.communityactivities.activity_detail.CommunityActivityMemberAdapter;
import com.garvoto.homestead.communityactivities.conversation.CommunityActivityMemberListPresenterImpl;
import com.garvoto.homestead.communityactivities.conversation.CommunityActivityMemberListView;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivityMemberListActivity extends QMBaseActivity<CommunityActivityMemberListPresenterImpl> implements CommunityActivityMemberListView, CommunityActivityMemberAdapter.MyOnItemClickListener {

    CommunityActivityMemberAdapter adapter;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.group_member_list_rv)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; it is appended to and cleared in place, so the adapter
     * must be notified after each change.
     */
    List<BeanComActivityDetail.ActivityBean.MemberListBean> memberList;
    /**
     * One-based number of the last requested page, kept in step by refresh, load-more and the
     * error rollback.
     */
    int page = 1;
    private int activityId;
    /**
     * 1 lists group members and 2 lists administrators; any other value sets no title and requests
     * nothing.
     */
    private int type = 0;

    @Override
    public void initView() {
        super.initView();
        // Falls back to -1 when the extra is missing, and that value is passed to the presenter as
        // is.
        activityId = getIntent().getIntExtra("activityId", -1);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitleText("群成员");
        } else if (type == 2) {
            setTitleText("管理员");
        }
        mPresenter = new CommunityActivityMemberListPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, true);
        initRecyclerView();

        getData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_member_list;
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void initRecyclerView() {
        memberList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CommunityActivityMemberAdapter(memberList, this, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getGroupInfoSuccess(BeanComActivityDetail bean) {

    }

    @Override
    public void getMemberListSuccess(List<BeanComActivityDetail.ActivityBean.MemberListBean> list) {
        // Appends rather than replaces, so a refresh depends on onPullDownRefresh having cleared
        // the list first.
        memberList.addAll(list);
        adapter.notifyDataSetChanged();
        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public void chatWithXiaoAnSuccess(BaseBean bean) {

    }

    @Override
    public void chatWithXiaoAnError(String msg) {

    }

    /**
     * Requests 40 entries of the current page through the presenter call chosen by type; with any
     * other type nothing is requested, so the refresh indicators are never completed.
     */
    public void getData() {
        if (type == 1) {
            mPresenter.getGroupMemberList(page, 40, activityId);
        } else if (type == 2) {
            mPresenter.getGroupAdminList(page, 40, activityId);
        }
    }

    @Override
    public void getMemberListError(String msg) {
        UIUtils.showToast(msg);
        // Undoes the increment from onPullLoadMore so the failed page is asked for again next
        // time; for example a failure on page 3 leaves page 2, while page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public void atXiaoAnSuccess(BaseBean bean) {

    }

    @Override
    public void atXiaoAnError(String msg) {

    }

    @Override
    public void onCommunityActivitiesItemClick(View v, int pos) {
        // Type 2 rows are chatted with under a staff_ prefixed id and the staff name, all others
        // under an acc_ prefixed id and the nickname.
        if (memberList.get(pos).getType() == 2) {
            RongIM.getInstance().startPrivateChat(getContext(), "staff_" + memberList.get(pos).getAccount_id(), memberList.get(pos).getApp_staff_name());
        } else {
            RongIM.getInstance().startPrivateChat(getContext(), "acc_" + memberList.get(pos).getAccount_id(), memberList.get(pos).getApp_nickname());
        }
    }

    @Override
    public void onCommunityActivitiesItemHeadClick(View v, int pos) {
        // Type 2 rows open no profile.
        if (memberList.get(pos).getType() == 2) {
            return;
        }
        Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
        intent.putExtra("account_no", memberList.get(pos).getAccount_id());
        startActivity(intent);
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Clears and notifies before requesting page one, so stale rows are not kept once new
        // results are appended.
        memberList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    @Override
    public void onPullLoadMore() {
        super.onPullLoadMore();
        // Advanced before the request; getMemberListError steps it back if that request fails.
        page = page + 1;
        getData();
    }
}
