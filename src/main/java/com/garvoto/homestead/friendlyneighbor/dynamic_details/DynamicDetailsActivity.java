/*
 * Shows a single community post with its replies and praises, first from a locally cached copy and
 * then from the server. initView loads the cached post for the topic id from the intent, sets up
 * the list and starts a refresh. onRefresh requests the details (code 46). On success the list
 * contents are replaced and the message count is requested (code 48); that count is broadcast
 * locally and ends the refresh. Reply and praise clicks send a request and remember the clicked
 * position, and their success callbacks update that list item in memory and redraw only that row.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.presenter.DynamicDetailsPresenterImpl;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.view.DynamicDetailsView;
import com.garvoto.homestead.friendlyneighbor.report.FriendlyneighborReportDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动态详情的详情的activity
 */
public class DynamicDetailsActivity extends QMBaseActivity<DynamicDetailsPresenterImpl> implements DynamicDetailsView, CommunityCircleAdapter.MyOnItemClickListener {
    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;

    /**
     * Post id to show, taken from the "topic" intent extra; it stays 0 when the extra is missing.
     */
    private int topic = 0;

    /**
     * Holds at most one post: the cached copy, or the fetched details that replace it.
     */
    private List<CommunityCircleBean.ListBean> mainBeanList = new ArrayList<>();
    private CommunityCircleAdapter adapter;
    /**
     * Built on click and added to the list only when the matching request succeeds; a second click
     * before the first success replaces the pending bean.
     */
    private CommunityCircleBean.ListBean.ReplyBean replyListBean;
    private CommunityCircleBean.ListBean.PraiseBean postsPraiseListBean;
    private FriendlyneighborReportDialog dialog;

    private String token = AppUtils.getToken();
    /**
     * Adapter positions of the last reply and praise clicks. -1 means no click yet, and the
     * success callbacks skip their update while it is -1.
     */
    private int pinglun = -1, dianzan = -1;
    /**
     * Read once when the activity is instantiated, so a user bean with a profile must already
     * exist then. Praise beans built on click take their id and nickname from here.
     */
    private int account = AppUtils.getUserBean().getId();
    private String nickname = AppUtils.getUserBean().getProfile().getNickname();


    @Override
    public int setLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter = new DynamicDetailsPresenterImpl(this);
        setTitleText("详情");
        topic = getIntent().getIntExtra("topic", topic);

        initRefreshLayout(refresh_layout, true, false);

        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //先从数据库读取缓存的数据
        CommunityCircleListBean listBean = DaoManager.getInstance().queryTempCircleById(null, topic);
        if (listBean != null) {
            // translate turns the stored entity into the list item type, so the cached post shows
            // while the network refresh runs.
            mainBeanList.add(CommunityCircleListBean.translate(listBean));
        }
        adapter = new CommunityCircleAdapter(this, 1, mainBeanList, R.layout.communitycircle_adapter_layout, this);
        adapter.setHasStableIds(true);
        recycler_view.setAdapter(adapter);

        //开始进入刷新的状态
        refresh_layout.autoRefresh();

    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        showRequestErrorPopup("请求失败 " + errorMsg);
        // A failure of the details request (46) or the message request (48) stops the refresh
        // indicator.
        if (requestCode == 46 || requestCode == 48) {
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void requestSuccess(BaseBean result, int requestCode) {
        switch (requestCode) {
            case 46:
                // Replaces the shown post with the server details, then chains the message-count
                // request. The refresh indicator keeps spinning until that second request returns
                // or fails.
                CommunityCircleBean.ListBean details = result.getData(CommunityCircleBean.ListBean.class, "details");
                updateContent(details);
                mPresenter.getDynamicMsg(AppUtils.getToken());
                break;
            case 48://读取消息
                // The count travels as the isRefresh extra of a local broadcast, so only receivers
                // registered with LocalBroadcastManager in this app get it.
                int count = result.getData("count").getAsInt();
                //发送广播通知消息数
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("isRefresh", count);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                refresh_layout.finishRefresh();

                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reads the token fresh here instead of using the token field captured at instantiation.
        mPresenter.getDynamicDetails(AppUtils.getToken(), topic);
    }

    /**
     * 更新界面内容
     *
     * @param dataListBean
     */
    private void updateContent(CommunityCircleBean.ListBean dataListBean) {
        // Clearing first keeps the list at exactly one item and drops any cached copy.
        mainBeanList.clear();
        mainBeanList.add(dataListBean);
        adapter.refresh(mainBeanList);
    }

    @Override
    public void onGetDynamicCommentTree(List<CommunityCircleBean.ListBean.ReplyBean> replyList, Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>> topicReplyMap) {
    }


    @Override
    public void onItemDeleteClick(CommunityCircleBean.ListBean listBean, int position) {

    }

    @Override
    public void onUserHeadImgClick(int Id, String nickname) {

    }

    @Override
    public void onItemPinglunClick(int topic, int fromId, int toId, int replyId, String content, String toNickname, String toHeadImg,
                                   String fromNickname, String fromHeadImg, int clickPosition) {
        // The request goes out before the local bean is built. On a request error the bean is
        // never added and the list stays unchanged.
        mPresenter.addPostsReply("" + topic, "" + replyId, content, token);
        replyListBean = new CommunityCircleBean.ListBean.ReplyBean();
        replyListBean.setFrom_id(fromId);
        replyListBean.setFrom_head_photo(fromHeadImg);
        replyListBean.setFrom_nickname(fromNickname);
        replyListBean.setContent(content);
        replyListBean.setParent_id(replyId);
        replyListBean.setTo_id(toId);
        replyListBean.setTo_head_photo(toHeadImg);
        replyListBean.setTo_nickname(toNickname);

        pinglun = clickPosition;
    }


    @Override
    public void addPostsReplySuccess(JsonObject data) {
        // Example: a reply on the post at position 0 whose reply_count is 3 appends replyListBean
        // to its reply list and sets the count to 4. getReply() must return a list, not null.
        if (pinglun >= 0) {
            //增加评论
            int replyCount = mainBeanList.get(pinglun).getReply_count();
            mainBeanList.get(pinglun).getReply().add(replyListBean);
            mainBeanList.get(pinglun).setReply_count(replyCount + 1);
            //局部刷新
            adapter.notifyItemRangeChanged(pinglun, 1);
            //刷新适配器 - 防止局部刷新，出现图片闪
            ((SimpleItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }


    @Override
    public void onItemDianZanClick(int topic, int clickPosition) {
        // Only records the click position and a praise bean for the current user. Whether the
        // praise is added or removed is decided in addPostsPraiseSuccess from the item's praise
        // list at that time.
        mPresenter.addPostsPraise("" + topic, token);
        postsPraiseListBean = new CommunityCircleBean.ListBean.PraiseBean();

        postsPraiseListBean.setAccount_id(account);
        postsPraiseListBean.setNickname(nickname);

        dianzan = clickPosition;
    }

    @Override
    public void addPostsPraiseSuccess(JsonObject data) {
        // Shadows the field with a fresh read of the user id for the membership check.
        int account = AppUtils.getUserBean().getId();
        boolean canDianzan = true;
        int position = 0;
        if (dianzan >= 0) {//传过来的值为-1，所以增加这个判断
            List<CommunityCircleBean.ListBean.PraiseBean> plist = mainBeanList.get(dianzan).getPraise();
            if (plist.size() > 0) { //说明肯定有人点赞了
                // Example: praise ids [7, 12] with account 12 match at i = 1, so that entry is
                // removed and praise_count drops from 2 to 1. With account 5 there is no match, so
                // the user's bean is appended and the count rises to 3.
                for (int i = 0; i < plist.size(); i++) {
                    //判断上次点赞的列表里面是否包含自己
                    //如果包含自己的id，那么说明取消点赞
                    //如果没有包含自己的id，那么说明添加点赞
                    if (account == plist.get(i).getAccount_id()) {//说明包含自己，取消点赞
                        canDianzan = false;
                        position = i;
                        break;
                    }
                }
                if (canDianzan) {
                    //增加点赞人
                    mainBeanList.get(dianzan).getPraise().add(postsPraiseListBean);
                    //增加点赞人数
                    int praiseCount = mainBeanList.get(dianzan).getPraise_count();
                    mainBeanList.get(dianzan).setPraise_count(praiseCount + 1);
                } else {
                    //取消点赞
                    //取消点赞人
                    mainBeanList.get(dianzan).getPraise().remove(position);
                    //减少点赞人数
                    int praiseCount = mainBeanList.get(dianzan).getPraise_count();
                    mainBeanList.get(dianzan).setPraise_count(praiseCount - 1);
                }
            } else {
                //增加点赞人
                mainBeanList.get(dianzan).getPraise().add(postsPraiseListBean);
                //增加点赞人数
                int praiseCount = mainBeanList.get(dianzan).getPraise_count();
                mainBeanList.get(dianzan).setPraise_count(praiseCount + 1);
            }

            //局部刷新
            adapter.notifyItemRangeChanged(dianzan, 1);
            //刷新适配器 - 防止局部刷新，出现图片闪
            ((SimpleItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void deletePostsSuccess(JsonObject data) {

    }

    @Override
    public void onReportClick(int topic) {
        // A new dialog is created on each report click. The field keeps the latest one so that
        // onNegtiveClick and onReportSuccess can dismiss it.
        dialog = new FriendlyneighborReportDialog(this);
        dialog.setOnClickBottomListener(new FriendlyneighborReportDialog.OnClickBottomListener() {
            @Override
            public void onItemClick(int reportId, int position) {
                // The report type sent is one less than the report id, e.g. 2 is sent as "1".
                mPresenter.onReport("" + topic, "" + (reportId - 1));
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // The dialog window is sized to the full display width and height, with a light 0.1 dim
        // behind it.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.height = d.getHeight();   // 高度设置为屏幕的1.0
        p.width = d.getWidth();
        p.dimAmount = 0.1f;
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onReportSuccess(JsonObject data) {
        UIUtils.showToast("举报成功");
        // dialog is null when no report dialog has been opened in this activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(BaseBean model, int requestCode) {

    }

    /**
     * Opens the details for the given post id. When requestCode is positive and the context is an
     * Activity, the screen starts for a result; otherwise it starts plainly. Example: an
     * Application context with requestCode 5 starts plainly, and such a context also needs
     * createNewTask, because Android requires FLAG_ACTIVITY_NEW_TASK when starting from outside an
     * activity.
     */
    public static void openIt(Context mContext, int id, boolean createNewTask,
                              int requestCode) {
        Intent it = new Intent(mContext, DynamicDetailsActivity.class);
        it.putExtra("topic", id);
        if (createNewTask)
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (requestCode <= 0 || !(mContext instanceof Activity))
            mContext.startActivity(it);
        else
            ((Activity) mContext).startActivityForResult(it, requestCode);
    }
}
