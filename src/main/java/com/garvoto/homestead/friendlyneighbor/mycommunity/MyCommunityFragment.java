/*
 * Shows the posts of the user's community in a pull-to-refresh list and mirrors the first page
 * into a local database cache under tag 2. initView resolves the community id, creates the
 * presenter and calls init, which fills the adapter from the cache and starts an automatic
 * refresh. The refresh and load-more listeners ask the presenter for a page, and
 * getPostsListSuccess or onError ends the spinner. Reply, like and delete actions send a request
 * and record the row's position in a field; the matching success callback then edits that row
 * locally. Opening a post hands it to the detail screen through a tag-3 cache row and reads
 * changes back in onActivityResult.
 */
package com.garvoto.homestead.friendlyneighbor.mycommunity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.friendlyneighbor.IFragmentRefreshHandler;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.DynamicCommentActivity;
import com.garvoto.homestead.friendlyneighbor.presenter.CommunityCirclePresenterImpl;
import com.garvoto.homestead.friendlyneighbor.presenter.CommunityCircleView;
import com.garvoto.homestead.friendlyneighbor.report.FriendlyneighborReportDialog;
import com.garvoto.homestead.greendao.gen.CommunityCircleListBeanDao;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCommunityFragment extends QMBaseFragment<CommunityCirclePresenterImpl> implements CommunityCircleView, CommunityCircleAdapter.MyOnItemClickListener, IFragmentRefreshHandler, AdapterView.OnItemClickListener {
    public static final String TAG = MyCommunityFragment.class.getSimpleName();

    SmartRefreshLayout refreshLayout;//刷新加载布局
    /**
     * token, account and nickname are read once, when the fragment is constructed, and are reused
     * for every request afterwards.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private PopupWindow mPopupWindow;
    private CommunityCircleAdapter mAdapter;
    RecyclerView recyclerView;
    private int account = AppUtils.getUserBean().getId();
    private String nickname = AppUtils.getUserBean().getProfile().getNickname();
    private CommunityCircleBean.ListBean mainBean;
    private CommunityCircleBean.ListBean.ReplyBean replyListBean;
    private CommunityCircleBean.ListBean.PraiseBean postsPraiseListBean;
    /**
     * Stays 0 unless initView finds an estate; it is sent as the community filter with every page
     * request.
     */
    private int community_no = 0;

    private FriendlyneighborReportDialog dialog;//举报弹窗

    private BroadcastReceiver httpReceiver;

    /**
     * Position of the post opened in the detail screen, or -1 when none is open.
     */
    private int showingItemIndex = -1;

    /**
     * limit is the page size sent to the server, and pageSize is the page number, starting at 1.
     */
    private int limit = 10;
    private int pageSize = 1;
    private boolean isRefresh = true;
    /**
     * These three hold the adapter position of the pending reply, like or delete request, or -1
     * before any request.
     */
    private int pinglun = -1;
    private int dianzan = -1;
    private int delete = -1;

    @Override
    public int bindingLayout() {
        return R.layout.fragment_my_community;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        UserBean userBean = AppUtils.getUserBean();
        // With no estate, community_no keeps 0; the refresh listener then refuses to load and
        // shows a toast instead.
        if (userBean.getEstate() != null) {
            community_no = userBean.getEstate().getCommunity().getId();
        }
        mPresenter = new CommunityCirclePresenterImpl(this);
        initRefreshLayout(refreshLayout, false, true);
        init();
    }

    private void init() {
        //初始化公共数据
        mainBean = new CommunityCircleBean.ListBean();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The list is filled right away with the cached tag-2 rows that the last refresh wrote, so
        // it has content before the network answers.
        List<CommunityCircleListBean> list = DaoManager.getInstance().queryCircleList(null, 2);
        mAdapter = new CommunityCircleAdapter(this, getContext(), 1,
                CommunityCircleListBean.translateList(list), R.layout.communitycircle_adapter_layout, this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setHasStableIds(true);
        mAdapter.setIsShowCommentContents(false);
        mAdapter.setIsShowLikeUsers(false);
        mAdapter.setContentClickable(true);
        recyclerView.setAdapter(mAdapter);

        // Both listeners need an estate with a nonzero id. Without one they show a toast on the
        // layout's thread and end the spinner so it does not hang.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                UserBean userBean = AppUtils.getUserBean();
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(() ->
                            UIUtils.showToast("请先关联房产"));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    return;
                }
                // isRefresh selects the replace branch in getPostsListSuccess, and the page number
                // goes back to 1.
                isRefresh = true;
                pageSize = 1;
                mPresenter.getPostsList(token, limit, pageSize, community_no);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                UserBean userBean = AppUtils.getUserBean();
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(() -> UIUtils.showToast("请先关联房产"));
                    refreshLayout.finishLoadMore();
                    return;
                }
                isRefresh = false;
                // The page number is raised before the request, and onError lowers it again if the
                // load fails.
                pageSize++;
                mPresenter.getPostsList(token, limit, pageSize, community_no);
            }
        });

        if (refreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            ((ClassicsFooter) refreshLayout.getRefreshFooter()).getView().findViewById(ClassicsFooter.ID_TEXT_TITLE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });//点击加载更多
        }
        // This fires the refresh listener above, so the first network page is requested here, each
        // time init runs.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The receiver is registered here and unregistered in onDestroyView. A local broadcast
        // whose data extra is "refresh" re-runs init, which rebuilds the adapter from the cache
        // and refreshes again.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getLifecycleActivity());
        IntentFilter filter = new IntentFilter(); //实例化广播消息的过滤器
        filter.addAction("android.intent.action.CART_BROADCAST"); //为IntentFilter添加action
        httpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    init();
                }
            }
        };
        localBroadcastManager.registerReceiver(httpReceiver, filter); //为LocalBroadcastManager中添加广播消息接收器

    }

    @Override
    public void onDestroyView() {
        if (httpReceiver != null) {
            LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(httpReceiver);
            httpReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemPinglunClick(int topic, int fromId, int toId, int parentId, String content, String toNickname, String toHeadPhoto, String fromNickname, String fromHeadPhoto, int position) {
        CommunityCircleBean.ListBean listBean = mAdapter.get(position);
        mPresenter.addPostsReply(listBean.getId() + "", parentId + "", content, token);
        replyListBean = new CommunityCircleBean.ListBean.ReplyBean();
        replyListBean.setFrom_id(fromId);
        replyListBean.setFrom_head_photo(fromHeadPhoto);
        replyListBean.setFrom_nickname(fromNickname);
        replyListBean.setContent(content);
        replyListBean.setParent_id(parentId);
        replyListBean.setTo_id(toId);
        replyListBean.setTo_head_photo(toHeadPhoto);
        replyListBean.setTo_nickname(toNickname);
        pinglun = position;
    }

    @Override
    public void addPostsReplySuccess(JsonObject joData) {
        // A position of -1 means no reply was sent from this fragment.
        if (pinglun < 0) {
            return;
        }
        CommunityCircleBean.ListBean aclistBean = mAdapter.get(pinglun);
        int reply_count = aclistBean.getReply_count();
        // The post is updated in memory, adding the reply and raising its count by one, without
        // reloading the page.
        aclistBean.getReply().add(replyListBean);
        aclistBean.setReply_count(reply_count + 1);
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyListDataSetChanged();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onItemDianZanClick(int type, int postion) {
        CommunityCircleBean.ListBean listBean = mAdapter.get(postion);
        mPresenter.addPostsPraise(listBean.getId() + "", token);
        postsPraiseListBean = new CommunityCircleBean.ListBean.PraiseBean();
        postsPraiseListBean.setAccount_id(account);
        postsPraiseListBean.setNickname(nickname);
        dianzan = postion;
    }

    @Override
    public void addPostsPraiseSuccess(JsonObject joData) {
        int userId = AppUtils.getUserBean().getId();
        CommunityCircleBean.ListBean aclistBean = mAdapter.get(dianzan);
        List<CommunityCircleBean.ListBean.PraiseBean> praiseList = aclistBean.getPraise();
        if (dianzan < 0) {
            return;
        }
        // A like by the current user toggles it off. For example, if user 7 is found at index 2,
        // index 2 is removed and the count drops by one; if user 7 is absent, the new bean is
        // appended and the count rises by one.
        if (praiseList.size() > 0) {
            boolean needAdd = true;
            int remove = 0;
            for (int i = 0; i < praiseList.size(); i++) {
                CommunityCircleBean.ListBean.PraiseBean praiseBean = praiseList.get(i);
                if (userId == praiseBean.getAccount_id()) {
                    needAdd = false;
                    remove = i;
                    break;
                }
            }
            if (needAdd) {
                praiseList.add(postsPraiseListBean);
                aclistBean.setPraise_count(aclistBean.getPraise_count() + 1);
            } else {
                aclistBean.getPraise().remove(remove);
                aclistBean.setPraise_count(aclistBean.getPraise_count() - 1);
            }
        } else {
            aclistBean.getPraise().add(postsPraiseListBean);
            aclistBean.setPraise_count(aclistBean.getPraise_count() + 1);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyListDataSetChanged();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Only the first page (positions below limit) is in the tag-2 cache, so only those rows
        // are synced. With limit 10, position 12 is not written to the database.
        if (dianzan < limit) {
            CommunityCircleListBean listBean = DaoManager.getInstance().queryCircleById(null, aclistBean.getId(), 2);
            if (listBean != null) {
                listBean.setPraise(aclistBean.getPraise());
                listBean.setPraise_count(aclistBean.getPraise_count());
                listBean.update();
            }
        }
    }

    @Override
    public void onItemDeleteClick(final CommunityCircleBean.ListBean returnValueBean, final int positon) {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }
        new YesNoPopupWindow(activity).setButtonShow(3).setTitleText("提示")
                .setContentText("您确定要删除这条内容吗？").setOkText("删除").setNoText("取消")
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        mPresenter.deletePosts(token, account + "", returnValueBean.getId() + "");
                        delete = positon;
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNo() {

                    }
                }).show();
    }

    @Override
    public void deletePostsSuccess(JsonObject joData) {
        int tempOffset = limit;
        // The cached tag-2 row is removed only for first-page positions, the same rule used for
        // likes; the adapter row is removed in every case.
        if (delete < tempOffset) {
            CommunityCircleBean.ListBean communityCircleBean = mAdapter.get(delete);
            CommunityCircleListBeanDao dao = DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao();
            CommunityCircleListBean listBean = DaoManager.getInstance().queryCircleById(dao, communityCircleBean.getId(), 2);
            if (listBean != null) {
                dao.delete(listBean);
            }
        }
        mAdapter.remove(delete);
    }

    @Override
    public void onUserHeadImgClick(int accountID, String nickName) {
        // The chosen account id goes to PersonalDynamicsActivity under the "account_no" extra.
        Intent intent = new Intent(getLifecycleActivity(), PersonalDynamicsActivity.class);
        intent.putExtra("account_no", accountID);
        startActivity(intent);
    }

    @Override
    public void onReportClick(final int topic) {
        // The dialog is kept in a field so onReport can dismiss it once the server confirms.
        dialog = new FriendlyneighborReportDialog(getContext());
        dialog.setOnClickBottomListener(new FriendlyneighborReportDialog.OnClickBottomListener() {
            @Override
            public void onItemClick(int reportId, int position) {
                // The report reason sent is one less than the report id, so id 2 sends "1".
                mPresenter.onReport(topic + "", reportId - 1 + "");
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
        // After show, the dialog window is set to the full display size with a light dim of 0.1.
        Display d = getLifecycleActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.height = d.getHeight();
        p.width = d.getWidth();
        p.dimAmount = 0.1f;
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void onReport(JsonObject data) {
        UIUtils.showToast("举报成功");
        // dialog is null if no report dialog has been opened in this fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void getPostsListSuccess(JsonObject data) {
        Log.e(TAG, "获取动态成功 " + System.currentTimeMillis());

        // The response is parsed with Gson into BaseBeant<CommunityCircleBean>. A null data object
        // ends both spinners and resets the no-more flag, whether the request was a refresh or a
        // load-more.
        BaseBeant<CommunityCircleBean> baseBeant = new Gson().fromJson(data, new TypeToken<BaseBeant<CommunityCircleBean>>() {
        }.getType());
        CommunityCircleBean bean = baseBeant.getData();
        if (bean == null) {
            UIUtils.showToast("您好，贵社区还没有言论");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.resetNoMoreData();
            return;
        }
        List<CommunityCircleBean.ListBean> items = bean.getList();
        // A refresh replaces the rows on screen and the cached rows tagged 2 with this page, even
        // an empty one. The delete and the insert each run in their own transaction.
        if (isRefresh) {
            mAdapter.refresh(items);
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            List<CommunityCircleListBean> tempList = CommunityCircleListBean.createList(items, 2);
            CommunityCircleListBeanDao dao = DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao();
            List<CommunityCircleListBean> queryList = DaoManager.getInstance().queryCircleList(dao, 2);
            dao.deleteInTx(queryList);
            dao.insertInTx(tempList);
            // Load-more is enabled again after each refresh, since finishLoadMoreWithNoMoreData
            // may have stopped it.
            refreshLayout.setEnableLoadMore(true);
        } else {
            // An empty page on load-more marks the end of the list; a non-empty page is appended
            // after the rows already shown.
            if (items.size() == 0) {
                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(items);
                refreshLayout.finishLoadMore();
            }
        }
        Log.e(TAG, "动态列表刷新完成 " + System.currentTimeMillis());
    }

    @Override
    public void onError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        // A failed load-more undoes the increment made in onLoadMore. For example, if page 3
        // fails, pageSize goes back to 2, so the next load asks for page 3 again.
        if (refreshLayout.isLoading()) {
            pageSize--;
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is reported only while resumed; onResume and onPause cover the other case
        // when the hint is already true.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    /**
     * 当页面不可见，但由类似于viewpager切换变为可见时，getUserVisibleHint()返回true,onResume()也会被调用
     * 当页面可见，activity的切换变为不可见时，getUserVisibleHint()返回true,onPause()会被调用
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }

    public void visibleToUser() {
        //当页面可见时
    }

    public void inVisibleToUser() {
        //当页面不可见时
    }

    @Override
    public void jumpToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The post is stored as a tag-3 temporary cache row for the detail screen to read, and the
        // detail screen is opened with request code 9600, which onActivityResult matches.
        showingItemIndex = position;
        CommunityCircleBean.ListBean bean = mAdapter.get(showingItemIndex);
        CommunityCircleListBean listBean = new CommunityCircleListBean(bean, 3);
        DaoManager.getInstance().putTempCircle(null, listBean);
        DynamicCommentActivity.openIt(this, bean.getId(), true, 9600);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check guards against the list having shrunk while the detail screen was open.
        if (requestCode == 9600 && showingItemIndex >= 0 && mAdapter != null && showingItemIndex < mAdapter.getItemCount()) {
            CommunityCircleBean.ListBean listBean = mAdapter.get(showingItemIndex);
            CommunityCircleListBean daoBean = DaoManager.getInstance().queryCircleById(null, listBean.getId(), 3);
            boolean deleted = data != null && data.getBooleanExtra("deleted", false);
            // If the detail screen reports "deleted", the tag-3 row and the list row are removed.
            if (deleted) {
                DaoManager.getInstance().deleteCircleById(daoBean);
                mAdapter.remove(showingItemIndex);
                mAdapter.notifyItemRemoved(showingItemIndex);
            } else if (resultCode == Activity.RESULT_OK && (data == null || data.getIntExtra("bean_id", 0) == 0) && daoBean != null) {
                daoBean.fillTo(listBean);
                mAdapter.notifyItemChanged(showingItemIndex);
            }
            // The index is cleared after every 9600 result, so a later result cannot touch a stale
            // row.
            showingItemIndex = -1;
        }
    }
}
