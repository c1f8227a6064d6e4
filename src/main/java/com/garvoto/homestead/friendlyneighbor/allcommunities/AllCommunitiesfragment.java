/*
 * Shows community posts in a refreshable list, first from posts cached in the local database and
 * then from server pages. initView creates the presenter and runs init, which fills
 * CommunityCircleAdapter from the cache, wires refresh and load-more to mPresenter.getPostsList
 * and starts an automatic refresh. Results return through the CommunityCircleView callbacks:
 * getPostsListSuccess replaces or appends rows and rewrites the cache after a refresh, while
 * onError stops the indicators and undoes a load-more page step. Reply, praise and delete clicks
 * send a request and remember the row position, and the matching success callback applies the
 * change to that row.
 */
package com.garvoto.homestead.friendlyneighbor.allcommunities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.friendlyneighbor.IFragmentRefreshHandler;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;
import com.garvoto.homestead.friendlyneighbor.presenter.CommunityCirclePresenterImpl;
import com.garvoto.homestead.friendlyneighbor.presenter.CommunityCircleView;
import com.garvoto.homestead.friendlyneighbor.report.FriendlyneighborReportDialog;
import com.garvoto.homestead.greendao.gen.CommunityCircleListBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 总贴吧
 */

public class AllCommunitiesfragment extends QMBaseFragment<CommunityCirclePresenterImpl> implements CommunityCircleView, CommunityCircleAdapter.MyOnItemClickListener, IFragmentRefreshHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by the ViewBinder; init dereferences both, so they must already be set when init
     * runs.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Field initializers run once when the fragment object is constructed, so a later login or
     * profile change is not seen by this instance.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private int account = AppUtils.getUserBean().getId();
    private String nickname = AppUtils.getUserBean().getProfile().getNickname();

    private CommunityCircleAdapter mAdapter;
    /**
     * Sent unchanged with every list request.
     */
    private int community_no = 0;
    /**
     * Posts per request; positions below limit are treated as part of the first page, the one kept
     * in the database cache.
     */
    private int limit = 10;
    /**
     * Page index of the last request, starting at 1: reset on refresh, incremented on load-more,
     * and decremented again when a load-more fails or returns no data object.
     */
    private int pageSize = 1;
    /**
     * Tells getPostsListSuccess whether the response belongs to a refresh or to a load-more.
     */
    private boolean isRefresh = true;
    /**
     * Adapter positions of the pending reply, praise and delete requests, -1 until the first
     * click; only one request of each kind is tracked, so a newer click overwrites the older
     * position.
     */
    private int pinglun = -1;
    private int dianzan = -1;
    private int delete = -1;
    /**
     * Copies built at click time and added to the post once the server confirms the request.
     */
    private CommunityCircleBean.ListBean.ReplyBean replyListBean;
    private CommunityCircleBean.ListBean.PraiseBean postsPraiseListBean;
    private FriendlyneighborReportDialog dialog;

    @Override
    public void initView(View view) {
        // Like every method here with a PatchProxy check, this returns immediately when
        // changeQuickRedirect reports the call as handled.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1328, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // The presenter must exist before init, because the autoRefresh at the end of init leads
        // to mPresenter.getPostsList.
        mPresenter = new CommunityCirclePresenterImpl(this);
        //初始化刷新控件
        initRefreshLayout(refreshLayout, true, true);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 获取 数据库中的 Post 帖子列表
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Rows of type 1 form this list's cache, so posts show before the network answers; refresh
        // rewrites the cache using the same type.
        List<CommunityCircleListBean> postList = DaoManager.getInstance().queryCircleList(null, 1);
        mAdapter = new CommunityCircleAdapter(this, getContext(), 1, CommunityCircleListBean.translateList(postList)
                , R.layout.communitycircle_adapter_layout, this);
        // Stable ids let RecyclerView match rows by id across the notifyDataSetChanged calls used
        // below.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1354, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                UserBean userBean = AppUtils.getUserBean();
                // Without a linked estate no request is made: a toast is posted to the UI thread
                // and the refresh indicator stops at once, leaving pageSize unchanged.
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1355, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            UIUtils.showToast("请先关联房产");
                        }
                    });
                    refreshLayout.finishRefresh();
                    return;
                }
                // A refresh always starts again from page 1.
                isRefresh = true;
                pageSize = 1;
                mPresenter.getPostsList(token, limit, pageSize, community_no);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1356, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                UserBean userBean = AppUtils.getUserBean();
                // Same estate check as for refresh; on failure only the footer is stopped and no
                // page is requested.
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    refreshLayout.getLayout().post(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1357, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            UIUtils.showToast("请先关联房产");
                        }
                    });
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Example: after a refresh pageSize is 1, so the first load-more asks for page 2
                // and the next one for page 3.
                isRefresh = false;
                pageSize++;
                mPresenter.getPostsList(token, limit, pageSize, community_no);
            }
        });
        // 拿到这个接口处理下尾部点击事件。
        //如果是经典这个Footer
        if (refreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            refreshLayout.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                }
            });
        }
        // autoRefresh shows the header and fires the onRefresh listener above, so the first
        // network request takes the same path as a pull by the user.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1330, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_all_communities;
    }

    @Override
    public void jumpToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Goes through autoRefresh instead of the presenter so the estate check and the paging
        // reset in onRefresh still apply.
        refreshLayout.autoRefresh();
    }

    private void refresh_info() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("isRefresh", 9);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void getPostsListSuccess(JsonObject bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 1335, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Gson parses the raw JsonObject into BaseBeant<CommunityCircleBean> through a TypeToken,
        // so the generic data type is kept; only the data part is used.
        CommunityCircleBean data = ((BaseBeant<CommunityCircleBean>) new Gson().fromJson(bean, new TypeToken<BaseBeant<CommunityCircleBean>>() {
        }.getType())).getData();
        // A missing data object counts as an empty result: for a load-more the page step is
        // undone, so the next load-more asks for the same page again; for a refresh the indicator
        // stops and the list keeps its current rows.
        if (data == null) {
            UIUtils.showToast("您好，贵社区还没有言论");
            if (!isRefresh) {
                pageSize--;
                refreshLayout.finishLoadMore();
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            return;
        }
        if (isRefresh) {
            //新加数据
            mAdapter.refresh(data.getList());
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();//防止之前已经空了,当时是刷新后有了新数据。
            // The type 1 cache is replaced in two transactions, first deleting the old rows and
            // then inserting the page just received, so a later start shows these posts.
            List<CommunityCircleListBean> list = CommunityCircleListBean.createList(data.getList(), 1);
            CommunityCircleListBeanDao communityCircleListBeanDao = DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao();
            communityCircleListBeanDao.deleteInTx(DaoManager.getInstance().queryCircleList(communityCircleListBeanDao, 1));
            communityCircleListBeanDao.insertInTx(list);
            // Re-enabled because an earlier load-more may have ended in the no-more-data state.
            refreshLayout.setEnableLoadMore(true);
        } else {
            //防止第一次加载更多那个小于10,直接没有更多了。
            if (data.getList().size() == 0) {
                //说明已经没有更多了
                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                // An empty page marks the end; the footer stays in its no-more-data state until
                // the next refresh resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                }
                //新加数据
                mAdapter.loadMore(data.getList());
                // The new rows are appended after those already shown, then the footer is released
                // for the next load-more.
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemPinglunClick(int topic_id, int fromId, int toId, int parentId, String content, String toNickname, String toHeadPhoto, String fromNickname, String fromHeadPhoto, int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(topic_id), new Integer(fromId), new Integer(toId), new Integer(parentId), content, toNickname, toHeadPhoto, fromNickname, fromHeadPhoto, new Integer(pos)}, this, changeQuickRedirect, false, 1336, new Class[]{int.class, int.class, int.class, int.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The reply targets the id of the adapter row at pos, not the topic_id argument; parentId
        // is forwarded as given.
        mPresenter.addPostsReply("" + mAdapter.get(pos).getId(), "" + parentId, content, token);
        // The bean mirrors the request so the reply can be appended locally once the server
        // confirms, without reloading the post.
        replyListBean = new CommunityCircleBean.ListBean.ReplyBean();
        replyListBean.setFrom_id(fromId);
        replyListBean.setFrom_head_photo(fromHeadPhoto);
        replyListBean.setFrom_nickname(fromNickname);
        replyListBean.setContent(content);
        replyListBean.setParent_id(parentId);
        replyListBean.setTo_id(toId);
        replyListBean.setTo_head_photo(toHeadPhoto);
        replyListBean.setTo_nickname(toNickname);

        // addPostsReplySuccess reads this to find the row to update.
        pinglun = pos;

    }

    @Override
    public void addPostsReplySuccess(JsonObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1337, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        //找到坐标，即可以设置到list中，这里能比接口调用快么？
        if (pinglun >= 0) {
            // Example: a post at position 4 with 2 replies gets the pending bean appended and its
            // count set to 3.
            CommunityCircleBean.ListBean listBean = mAdapter.get(pinglun);
            int reply_count = listBean.getReply_count();
            listBean.getReply().add(replyListBean);
            listBean.setReply_count(++reply_count);
            mAdapter.notifyDataSetChanged();
            // Change animations are then switched off so the rebound row is redrawn without a
            // change animation.
            mAdapter.notifyListDataSetChanged();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

    }

    @Override
    public void onItemDianZanClick(int topic_id, int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(topic_id), new Integer(pos)}, this, changeQuickRedirect, false, 1338, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The server answer is treated as a toggle in addPostsPraiseSuccess; the local praise list
        // decides whether it was an add or a removal.
        mPresenter.addPostsPraise("" + mAdapter.get(pos).getId(), token);
        // The pending bean carries only the account id and nickname read when the fragment was
        // constructed.
        postsPraiseListBean = new CommunityCircleBean.ListBean.PraiseBean();
        postsPraiseListBean.setAccount_id(account);
        postsPraiseListBean.setNickname(nickname);
        dianzan = pos;
    }

    @Override
    public void addPostsPraiseSuccess(JsonObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1339, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        //找到坐标，即可以设置到list中，这里能比接口调用快么？
        int account_id = AppUtils.getUserBean().getId();
        CommunityCircleBean.ListBean item = mAdapter.get(dianzan);
        List<CommunityCircleBean.ListBean.PraiseBean> praise = item.getPraise();
        if (dianzan >= 0) {
            // The list is scanned for the current account: if it is found at index i, that entry
            // is removed and the count drops, for example from 5 to 4; if not, the pending bean is
            // added and 5 becomes 6.
            if (praise.size() > 0) {
                // 当前用户已点赞的位置，未点赞为 -1
                int like = -1;
                for (int i = 0; i < praise.size(); i++) {
                    if (account_id == praise.get(i).getAccount_id()) {
                        like = i;
                        break;
                    }
                }
                if (like == -1) {
                    item.getPraise().add(postsPraiseListBean);
                    item.setPraise_count(item.getPraise_count() + 1);
                } else {
                    item.getPraise().remove(like);
                    item.setPraise_count(item.getPraise_count() - 1);
                }
            } else {
                // An empty praise list cannot contain the current user, so this branch always
                // adds.
                item.getPraise().add(postsPraiseListBean);
                item.setPraise_count(item.getPraise_count() + 1);
            }

            mAdapter.notifyDataSetChanged();
            mAdapter.notifyListDataSetChanged();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Only positions 0 to limit-1 (0 to 9 with limit 10) belong to the first page that
            // refresh wrote to the database, so only those look up and update their cached row; a
            // null result means there is no cached copy.
            if (dianzan < limit) {
                CommunityCircleListBean dbPost = DaoManager.getInstance().queryCircleById(null, item.getId(), 1);
                if (dbPost != null) {
                    dbPost.setPraise(item.getPraise());
                    dbPost.setPraise_count(item.getPraise_count());
                    DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao().update(dbPost);
                }
            }
        }
    }

    @Override
    public void onItemDeleteClick(CommunityCircleBean.ListBean listBean, int pos) {
        if (PatchProxy.proxy(new Object[]{listBean, new Integer(pos)}, this, changeQuickRedirect, false, 1340, new Class[]{CommunityCircleBean.ListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The request carries the account id and the post id; the row stays visible until
        // deletePostsSuccess.
        mPresenter.deletePosts(token, "" + account, "" + listBean.getId());
        delete = pos;
    }

    @Override
    public void deletePostsSuccess(JsonObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1341, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // As with praise, only first-page positions are looked up in the cache: deleting position
        // 3 also removes the cached post, while deleting position 15 only changes the adapter.
        if (delete < limit) {
            CommunityCircleBean.ListBean item = mAdapter.get(delete);
            CommunityCircleListBeanDao communityCircleListBeanDao = DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao();
            CommunityCircleListBean dbPost = DaoManager.getInstance().queryCircleById(communityCircleListBeanDao, item.getId(), 1);
            if (dbPost != null) {
                communityCircleListBeanDao.delete(dbPost);
            }
        }

        // Removal comes after the cache step because mAdapter.get(delete) must still return the
        // deleted post there.
        mAdapter.remove(delete);

    }

    @Override
    public void onUserHeadImgClick(int account_no, String fromHeadPhoto) {
        if (PatchProxy.proxy(new Object[]{new Integer(account_no), fromHeadPhoto}, this, changeQuickRedirect, false, 1342, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the account number is passed to PersonalDynamicsActivity; fromHeadPhoto is not
        // used.
        Intent intent = new Intent(getLifecycleActivity(), PersonalDynamicsActivity.class);
        intent.putExtra("account_no", account_no);
        startActivity(intent);
    }

    @Override
    public void onReportClick(int topic) {
        if (PatchProxy.proxy(new Object[]{new Integer(topic)}, this, changeQuickRedirect, false, 1343, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is built for each report and kept in the field so onNegtiveClick and
        // onReport can dismiss it.
        dialog = new FriendlyneighborReportDialog(getContext());
        dialog.setOnClickBottomListener(new FriendlyneighborReportDialog.OnClickBottomListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int reportId, int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(reportId), new Integer(position)}, this, changeQuickRedirect, false, 1358, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The report id is shifted down by one before it is sent. position is not sent.
                mPresenter.onReport(topic + "", (reportId - 1) + "");
            }

            @Override
            public void onNegtiveClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1359, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        }).show();
        Display d = getLifecycleActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The attributes are applied after show(), stretching the dialog to the full display size
        // with a light 0.1 dim behind it.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = d.getHeight();   //高度设置为屏幕
        p.width = d.getWidth();    //宽度设置为屏幕
        p.dimAmount = 0.1f;
        dialog.getWindow().setAttributes(p);     //设置生效

    }

    @Override
    public void onReport(JsonObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1344, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        UIUtils.showToast("举报成功");
        // The null check covers a report result arriving when no dialog has been created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1345, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // A failed load-more undoes its page step: if pageSize became 3 on the click, it returns
        // to 2, so the retry asks for page 3 again.
        if (refreshLayout.isLoading()) {
            pageSize--;
            refreshLayout.finishLoadMore();
        }
        // Whichever indicator is running is stopped, so a failed request never leaves the spinner
        // showing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    public void visibleToUser() {
    }

    public void inVisibleToUser() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1346, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1347, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is forwarded only after resume; before that, onResume reports it, so a tab
        // selected before the fragment resumes still gets one visible call.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Together with onPause and setUserVisibleHint, this makes onVisibilityChangedToUser
        // follow both tab switches and lifecycle pauses.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    /**
     * Single entry point for setUserVisibleHint and the resume and pause pair; it dispatches to
     * visibleToUser or inVisibleToUser.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1350, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isVisibleToUser) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }
}
