/*
 * Abstract fragment that shows one community's post feed in a RecyclerView, with pull-to-refresh
 * and load-more paging; subclasses supply the community number through initCommunityNo. The list
 * first fills from locally cached rows of type 2, then autoRefresh asks the presenter for page 1,
 * and getPostsListSuccess either replaces the list and rewrites the cache or appends a page,
 * depending on isRefresh. Comment, like and delete actions send a presenter request and store the
 * affected position in pinglun, dianzan or delete. The matching success callback reads that
 * position to update the adapter and, for the first page, the cache. Opening a post stores a type
 * 3 copy, and onActivityResult merges it back when the detail screen closes.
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

public abstract class BaseCommunityFragment extends QMBaseFragment<CommunityCirclePresenterImpl>
        implements CommunityCircleView, CommunityCircleAdapter.MyOnItemClickListener, IFragmentRefreshHandler, AdapterView.OnItemClickListener {
    public static final String TAG = BaseCommunityFragment.class.getSimpleName();
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private CommunityCircleAdapter mAdapter;
    private PopupWindow mPopupWindow;
    /**
     * These three values are read once, when the fragment instance is created, and every later
     * request uses them.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private int account = AppUtils.getUserBean().getId();
    private String nickname = AppUtils.getUserBean().getProfile().getNickname();
    /**
     * Reply built when a comment is sent; addPostsReplySuccess appends it to the post.
     */
    private CommunityCircleBean.ListBean.ReplyBean replyListBean;
    /**
     * Like entry built when a like is sent; addPostsPraiseSuccess adds it to the post if the user
     * is not already listed.
     */
    private CommunityCircleBean.ListBean.PraiseBean postsPraiseListBean;
    private CommunityCircleBean.ListBean mainBean;
    /**
     * Stays 0 until initView stores the subclass value; every list request sends it.
     */
    private int community_no = 0;
    /**
     * Adapter position of the post opened in the detail screen, or -1 when none is open.
     */
    private int showingItemIndex = -1;
    /**
     * Number of posts requested per page; positions below this value are the ones written to the
     * type 2 cache.
     */
    private int limit = 10;
    /**
     * Page number, not a size: 1 on refresh and one higher for each load-more.
     */
    private int pageSize = 1;
    /**
     * Tells getPostsListSuccess whether the response replaces the list (true) or is appended
     * (false).
     */
    private boolean isRefresh = true;
    private FriendlyneighborReportDialog dialog;
    /**
     * pinglun, dianzan and delete hold the position of a pending comment, like or delete, and stay
     * -1 until one is sent.
     */
    private int pinglun = -1;
    private int dianzan = -1;
    private int delete = -1;
    private BroadcastReceiver receiver;

    /**
     * Read once in initView; the value is sent as the community filter with each list request.
     */
    public abstract int initCommunityNo();

    @Override
    public void initView(View view) {
        super.initView(view);
        // community_no and mPresenter must be set before init, because init ends with autoRefresh,
        // whose onRefresh calls mPresenter.getPostsList with community_no.
        community_no = initCommunityNo();
        mPresenter = new CommunityCirclePresenterImpl(this);
        initRefreshLayout(refreshLayout, false, true);
        init();
    }

    /**
     * Builds a new adapter and new refresh listeners every time it runs, so the broadcast in
     * onActivityCreated can call it again to rebuild the list from the cache.
     */
    private void init() {
        mainBean = new CommunityCircleBean.ListBean();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Type 2 is the same cache type that getPostsListSuccess writes on refresh, so the last
        // fetched first page shows before the network answers.
        List<CommunityCircleListBean> list = DaoManager.getInstance().queryCircleList(null, 2);
        mAdapter = new CommunityCircleAdapter(this, getContext(), 1, CommunityCircleListBean.translateList(list), R.layout.communitycircle_adapter_layout, this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setHasStableIds(true);
        mAdapter.setIsShowCommentContents(false);
        mAdapter.setIsShowLikeUsers(false);
        mAdapter.setContentClickable(true);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UserBean userBean = AppUtils.getUserBean();
                // Without a linked estate, the refresh ends at once, the no-more-data state is
                // cleared and no request is sent.
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(() -> UIUtils.showToast("请先关联房产"));
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    return;
                }
                BaseCommunityFragment.this.isRefresh = true;
                // A refresh always restarts at page 1.
                pageSize = 1;
                mPresenter.getPostsList(token, limit, pageSize, community_no);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                UserBean userBean = AppUtils.getUserBean();
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(() -> UIUtils.showToast("请先关联房产"));
                    refreshLayout.finishLoadMore();
                    return;
                }
                BaseCommunityFragment.this.isRefresh = false;
                // The page number goes up before the request, and onError lowers it again if
                // load-more fails. For example, a failed request for page 3 sets it back to 2, so
                // the next load-more asks for page 3 again.
                pageSize = pageSize + 1;
                mPresenter.getPostsList(token, limit, pageSize, community_no);
            }
        });

        if (refreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            ((ClassicsFooter) refreshLayout.getRefreshFooter()).getView().findViewById(ClassicsFooter.ID_TEXT_TITLE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        // Shows the refresh header and triggers onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getLifecycleActivity());
        IntentFilter intentFilter = new IntentFilter();
        // The receiver acts only on this action, and only when the intent's data extra equals
        // "refresh".
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                if ("refresh".equals(data)) {
                    // Rebuilds the adapter from the cache and starts a new auto-refresh.
                    init();
                }
            }
        };
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onActivityCreated; setting receiver to null makes a
        // second call skip this block.
        if (receiver != null && getLifecycleActivity() != null) {
            LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9600 is the request code used in onItemClick, and the bounds check skips the merge if
        // the list shrank while the detail screen was open.
        if (requestCode == 9600 && showingItemIndex >= 0 && null != mAdapter && showingItemIndex < mAdapter.getItemCount()) {
            CommunityCircleBean.ListBean returnValueBean = mAdapter.get(showingItemIndex);
            // Type 3 is the temporary copy that onItemClick stored with putTempCircle before
            // opening the detail screen.
            CommunityCircleListBean listBean = DaoManager.getInstance().queryCircleById(null, returnValueBean.getId(), 3);
            // A missing result intent counts as not deleted.
            boolean deleted = data == null ? false : data.getBooleanExtra("deleted", false);
            if (deleted) {
                //删除
                DaoManager.getInstance().deleteCircleById(listBean);
                mAdapter.remove(showingItemIndex);
                mAdapter.notifyItemRemoved(showingItemIndex);
            } else if (resultCode == Activity.RESULT_OK) {
                // 动态详情数据有变化
                int id = data == null ? 0 : data.getIntExtra("bean_id", 0);
                // The cached copy's fields are copied onto the adapter item only when the intent
                // has no bean_id extra (or it is 0) and the copy was found; then only that row is
                // redrawn.
                if (id == 0 && listBean != null) {
                    // 如果有变化，更新当前页里对应条目
                    listBean.fillTo(returnValueBean);
                    mAdapter.notifyItemChanged(showingItemIndex);
                }
            }
            // Cleared so that a later activity result cannot act on the same position.
            showingItemIndex = -1;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    //获取圈子动态数据
    @Override
    public void getPostsListSuccess(JsonObject jsonObject) {
        Log.e(TAG, "获取动态成功 " + System.currentTimeMillis());
        // The TypeToken keeps the generic type so Gson can build BaseBeant<CommunityCircleBean>
        // and not a raw map.
        BaseBeant<CommunityCircleBean> baseBeant = new Gson().fromJson(jsonObject, new TypeToken<BaseBeant<CommunityCircleBean>>() {
        }.getType());
        CommunityCircleBean returnValueBean = baseBeant.getData();
        // A null data body ends the refresh or load-more and leaves the list as it is.
        if (returnValueBean == null) {
            UIUtils.showToast("您好，贵社区还没有言论");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.resetNoMoreData();
            return;
        }
        if (isRefresh) {
            //下拉刷新要请第一页的数据
            mAdapter.refresh(returnValueBean.getList());
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            //将数据缓存本地yemian
            List<CommunityCircleListBean> beanList = CommunityCircleListBean.createList(returnValueBean.getList(), 2);
            CommunityCircleListBeanDao dao = DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao();
            dao.deleteInTx(DaoManager.getInstance().queryCircleList(dao, 2));
            dao.insertInTx(beanList);
            // Turns load-more back on after a successful refresh.
            refreshLayout.setEnableLoadMore(true);
        } else {
            //上拉加载更多要请第else页的数据
            if (returnValueBean.getList().size() == 0) {
                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(returnValueBean.getList());
                refreshLayout.finishLoadMore();
            }
        }
        Log.e(TAG, "动态列表刷新完成 " + System.currentTimeMillis());
    }

    //评论
    @Override
    public void onItemPinglunClick(int post_id, int from_id, int to_id, int parent_id, String content, String to_nickname, String to_head_photo, String from_nickname, String from_head_photo, int position) {
        // The reply is sent for the id of the post at this position, not for the post_id argument.
        CommunityCircleBean.ListBean bean = mAdapter.get(position);
        mPresenter.addPostsReply(bean.getId() + "", parent_id + "", content, token);
        // Built now but added to the post only when addPostsReplySuccess runs.
        replyListBean = new CommunityCircleBean.ListBean.ReplyBean();
        replyListBean.setFrom_id(from_id);
        replyListBean.setFrom_head_photo(from_head_photo);
        replyListBean.setFrom_nickname(from_nickname);
        replyListBean.setContent(content);
        replyListBean.setParent_id(parent_id);
        replyListBean.setTo_id(to_id);
        replyListBean.setTo_head_photo(to_head_photo);
        replyListBean.setTo_nickname(to_nickname);
        pinglun = position;
    }

    @Override
    public void addPostsReplySuccess(JsonObject jsonObject) {
        // Nothing to apply if no comment is pending.
        if (pinglun < 0) {
            return;
        }
        CommunityCircleBean.ListBean bean = mAdapter.get(pinglun);
        int reply_count = bean.getReply_count();
        // Appends the local reply and raises the count by one, e.g. 4 to 5, with no second fetch
        // of the post.
        bean.getReply().add(replyListBean);
        bean.setReply_count(++reply_count);
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyListDataSetChanged();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    //点赞
    @Override
    public void onItemDianZanClick(int post_id, int position) {
        CommunityCircleBean.ListBean bean = mAdapter.get(position);
        // The same request is used to like and to unlike; addPostsPraiseSuccess decides which by
        // looking at the praise list.
        mPresenter.addPostsPraise(bean.getId() + "", token);
        postsPraiseListBean = new CommunityCircleBean.ListBean.PraiseBean();
        postsPraiseListBean.setAccount_id(account);
        postsPraiseListBean.setNickname(nickname);
        dianzan = position;
    }

    @Override
    public void addPostsPraiseSuccess(JsonObject jsonObject) {
        int my_account_id = AppUtils.getUserBean().getId();
        CommunityCircleBean.ListBean bean = mAdapter.get(dianzan);
        List<CommunityCircleBean.ListBean.PraiseBean> list = bean.getPraise();
        // Toggles the current user's like. If their account id is in the list, that entry is
        // removed and the count drops; otherwise the new entry is added and the count rises.
        // Example: likers [7, 12], my id 12, count 2 gives idx 1 removed and count 1.
        if (dianzan >= 0) {
            if (list.size() > 0) {
                boolean needToAdd = true;
                int idx = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (my_account_id == list.get(i).getAccount_id()) {
                        needToAdd = false;
                        idx = i;
                        break;
                    }
                }
                if (needToAdd) {
                    list.add(postsPraiseListBean);
                    bean.setPraise_count(bean.getPraise_count() + 1);
                } else {
                    bean.getPraise().remove(idx);
                    bean.setPraise_count(bean.getPraise_count() - 1);
                }
            } else {
                // An empty list cannot hold the user, so the like is added.
                bean.getPraise().add(postsPraiseListBean);
                bean.setPraise_count(bean.getPraise_count() + 1);
            }
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyListDataSetChanged();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // 更新落地数据
            if (dianzan < limit) {
                CommunityCircleListBean listBean = DaoManager.getInstance().queryCircleById(null, bean.getId(), 2);
                if (listBean != null) {
                    listBean.setPraise(bean.getPraise());
                    listBean.setPraise_count(bean.getPraise_count());
                    // Writes the new praise list and count to the stored row.
                    listBean.update();
                }
            }
        }
    }

    @Override
    public void onItemDeleteClick(CommunityCircleBean.ListBean returnValueBean, int postion) {
        FragmentActivity activity = getLifecycleActivity();
        // The dialog is shown only while the fragment is attached to an activity.
        if (activity != null) {
            YesNoPopupWindow delete_popupWindow = new YesNoPopupWindow(activity);
            delete_popupWindow.setButtonShow(3)
                    .setTitleText("提示")
                    .setContentText("您确定要删除这条内容吗？")
                    .setOkText("删除").setNoText("取消")
                    .setOnButtons(new BasePopupWindow.IOnButtons() {
                        @Override
                        public void onOK() {
                            mPresenter.deletePosts(token, "" + account, "" + returnValueBean.getId());
                            // The pending position is stored only after the user confirms,
                            // together with the request that sends the account and post id.
                            delete = postion;
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onNo() {
                        }
                    }).show();
        }
    }

    @Override
    public void deletePostsSuccess(JsonObject jsonObject) {
        // Same first-page rule as for likes: only positions below limit have a cached row to
        // delete.
        if (delete < limit) {
            CommunityCircleBean.ListBean bean = mAdapter.get(delete);
            CommunityCircleListBeanDao dao = DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao();
            CommunityCircleListBean listBean = DaoManager.getInstance().queryCircleById(dao, bean.getId(), 2);
            if (listBean != null) {
                dao.delete(listBean);
            }
        }
        // The adapter item is removed whether or not a cached row existed.
        mAdapter.remove(delete);
    }

    @Override
    public void onUserHeadImgClick(int account_no, String profile_url) {
        Intent intent = new Intent(getLifecycleActivity(), PersonalDynamicsActivity.class);
        // Only the account number is passed to the profile screen.
        intent.putExtra("account_no", account_no);
        startActivity(intent);
    }

    @Override
    public void onReportClick(int post_id) {
        dialog = new FriendlyneighborReportDialog(getContext());
        dialog.setOnClickBottomListener(new FriendlyneighborReportDialog.OnClickBottomListener() {
            @Override
            public void onItemClick(int reportId, int position) {
                // The report id is sent minus one, so id 3 is sent as "2".
                mPresenter.onReport(post_id + "", (reportId - 1) + "");
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
        // After show, the dialog window is set to the display's full width and height with a light
        // 0.1 dim behind it.
        Display d = getLifecycleActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = d.getHeight();  //高度设置为屏幕
        p.width = d.getWidth();  //宽度设置为屏幕
        p.dimAmount = 0.1f;
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onReport(JsonObject jsonObject) {
        UIUtils.showToast("举报成功");
        // The dialog opened by onReportClick is closed on success.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // A failed load-more undoes the page increment from onLoadMore, and false marks the load
        // as failed; a failed refresh is only ended.
        if (refreshLayout.isLoading()) {
            pageSize = pageSize - 1;
            refreshLayout.finishLoadMore(false);
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_my_community;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is reported here only for a resumed fragment, while onResume and onPause
        // report it for a fragment whose hint is already true. Together they cover a pager
        // changing visibility and a visible page resuming or pausing.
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
     * Sends the change to visibleToUser or inVisibleToUser, empty hooks that subclasses can
     * override.
     */
    public void onVisibilityChangedToUser(boolean visible) {
        if (visible) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }

    public void visibleToUser() {
    }

    public void inVisibleToUser() {
    }

    @Override
    public void jumpToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh() {
        // Same path as a pull: the header shows, onRefresh runs and page 1 is requested.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // onActivityResult reads this position when the detail screen returns.
        showingItemIndex = position;
        CommunityCircleBean.ListBean mainBean = mAdapter.get(position);
        // The post is stored as a type 3 temporary copy so that the detail screen and
        // onActivityResult work on the same row; 9600 is the request code checked on return.
        CommunityCircleListBean listBean = new CommunityCircleListBean(mainBean, 3);
        DaoManager.getInstance().putTempCircle(null, listBean);
        DynamicCommentActivity.openIt(this, mainBean.getId(), true, 9600);
    }
}
