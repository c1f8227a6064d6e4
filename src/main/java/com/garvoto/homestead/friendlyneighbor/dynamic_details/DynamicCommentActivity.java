/*
 * Shows one community post with its comment list, and lets the user like, delete, report and reply
 * to the post; changes are reported to the caller through the activity result. initView reads the
 * topic id, shows the cached copy of the post and asks the presenter for fresh details. A code-46
 * success stores and shows the post, then requests the comment tree. The tree callback rebuilds
 * the list and calls getDynamicMsg, and a code-48 success broadcasts a count and ends the refresh.
 * Tapping a comment opens a DynamicReplyFragment over the list, and back presses, container taps
 * and touch routing all give way to it until it is hidden.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.DynamicCommentReplyAdapter;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.presenter.DynamicDetailsPresenterImpl;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.view.DynamicDetailsView;
import com.garvoto.homestead.friendlyneighbor.report.FriendlyneighborReportDialog;
import com.garvoto.homestead.widget.CommentPublishView;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicCommentActivity
        extends QMBaseActivity<DynamicDetailsPresenterImpl>
        implements DynamicDetailsView,
        CommunityCircleAdapter.MyOnItemClickListener,
        AdapterView.OnItemClickListener,
        DynamicReplyFragment.IOnReplyEventsListener,
        CommentPublishView.IPublishEventListener {

    /**
     * Row 0 holds the post itself, set through setDetail; the comment rows follow it.
     */
    private DynamicCommentReplyAdapter adapter;

    /**
     * Top-level comments from the latest comment tree; each tree load replaces the whole list
     * rather than appending to it.
     */
    private List<CommunityCircleBean.ListBean.ReplyBean> comments = new ArrayList<>();
    /**
     * Replies keyed by the id of their top-level comment; showFragment looks up a comment's
     * replies here by item.getId().
     */
    private Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>> replies = new HashMap<>();
    private String token;

    private UserBean userBean;
    /**
     * Starts as the cached copy and is replaced by each code-46 response; addPostsPraiseSuccess
     * edits it in place.
     */
    private CommunityCircleBean.ListBean bean;
    /**
     * Kept so that onReportSuccess can dismiss the dialog that sent the report.
     */
    private FriendlyneighborReportDialog dialog;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    @Bind(R.id.reply_fragment_container)
    FrameLayout reply_fragment_container;

    @Bind(R.id.publish_reply_input)
    CommentPublishView publish_reply_input;

    /**
     * Created once by showFragment and reused afterwards; closing only hides it, so its state
     * survives between openings.
     */
    private DynamicReplyFragment fragment;
    // 表示无回复
    private int showingComment = -1;
    private int topic = 0;

    /**
     * When this is false, onUserHeadImgClick does nothing.
     */
    private boolean canEnterPersonal = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_dynamic_comment;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter must exist before the getDynamicDetails call below.
        mPresenter = new DynamicDetailsPresenterImpl(this);
        setTitleText("评论");

        userBean = AppUtils.getUserBean();
        token = AppUtils.getToken();

        Intent intent = getIntent();
        // A missing extra keeps the field default, so topic falls back to 0 and personal pages
        // stay allowed.
        topic = intent.getIntExtra("topic", topic);
        canEnterPersonal = intent.getBooleanExtra("enter_personal", canEnterPersonal);

        initRefreshLayout(refresh_layout, true, false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // The cached copy lets the header show at once, before the network reply arrives.
        bean = CommunityCircleListBean.translate(DaoManager.getInstance().queryTempCircleById(null, topic));
        adapter = new DynamicCommentReplyAdapter(this, 0,new ArrayList<>());
        adapter.setItemClickListener(this);
        adapter.setHasStableIds(true);
        adapter.setDetail(bean);
        adapter.setOnEventListener(this);
        // Results come back asynchronously through requestSuccess or requestError, so setting the
        // adapter afterwards is fine.
        mPresenter.getDynamicDetails(token,topic);
        recycler_view.setAdapter(adapter);

        publish_reply_input.setHint("发表评论...");
        publish_reply_input.setPublishEventListener(this);
    }

    @Override
    public void requestError(String what, int code) {
        // Only a failure under code 46 or 48 closes the refresh animation here.
        showRequestErrorPopup("请求失败 " + what);
        switch (code) {
            case 46:
            case 48:
                refresh_layout.finishRefresh();
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int code) {
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int code) {
        switch (code) {
            //动态详情
            case 46:
                bean = baseBean.getData(CommunityCircleBean.ListBean.class, "details");
                // The fresh details are written back to the temporary circle cache, which initView
                // reads on the next opening.
                DaoManager.getInstance().putTempCircle(null, new CommunityCircleListBean(bean, 3));
                updateContent(bean);
                // Every successful load sets RESULT_OK for the caller.
                setReplyResult();
                // The comment tree is requested only now, because the request is built from the
                // freshly loaded bean.
                mPresenter.getDynamicCommentTree(bean);
                break;
            case 48:
                // LocalBroadcastManager delivers the count only to receivers registered in this
                // app process.
                int count = baseBean.getData("count").getAsInt();
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("isRefresh", count);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                if (refresh_layout != null)
                    refresh_layout.finishRefresh();
                break;
        }

    }

    @Override
    public void onGetDynamicCommentTree(List<CommunityCircleBean.ListBean.ReplyBean> list, Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>> map) {
        // The open comment is remembered by id, not by position, because the new tree may shift it
        // to another row. The adapter still holds the old rows at this point, so getReply returns
        // the previously shown comment.
        int previousReplyId = -1;

        if (showingComment >= 0) {
            previousReplyId = adapter.getReply(showingComment).getId();
        }

        comments = list;
        replies = map;
        showList();

        // 更新界面
        if (reply_fragment_container.getVisibility() == View.VISIBLE && fragment != null) {

            // A null list is treated as empty and skips the loop.
            final int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                CommunityCircleBean.ListBean.ReplyBean item = list.get(i);
                if (previousReplyId == item.getId()) {
                    fragment.setCommentReply(item, map.get(item.getId()));
                    fragment.updateShow(-1);
                    fragment.resetInput();
                    break;
                }
            }
        }

        // Runs after every tree load, whether it was triggered by opening, a refresh, a new reply
        // or a like.
        mPresenter.getDynamicMsg(token);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A pull-to-refresh repeats the whole chain of details, comment tree and messages.
        mPresenter.getDynamicDetails(token,topic);
    }

    private void updateContent(CommunityCircleBean.ListBean bean) {
        adapter.setDetail(bean);
        // Only row 0 is redrawn, because the header row holds the post.
        adapter.notifyItemChanged(0);
    }

    /**
     * postBase is passed unchanged to fragment.updateShow; onItemClick always passes -1.
     */
    private void showFragment(int index, int postBase) {
        reply_fragment_container.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = new DynamicReplyFragment();
            fragment.setOnReplyEventsListener(this);
            transaction.add(R.id.reply_fragment_container, fragment, fragment.getClass().getSimpleName());
        }
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // setCommentReply and updateShow are called below.
        transaction.show(fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commitNow();

        // index is an adapter position, the same one that showingComment stores.
        CommunityCircleBean.ListBean.ReplyBean item = adapter.getReply(index);

        showingComment = index;
        fragment.setCommentReply(item, replies.get(item.getId()));
        fragment.updateShow(postBase);

    }

    @OnClick({
            R.id.reply_fragment_container
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.reply_fragment_container:
                onFragmentWillClose();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // While the reply overlay is visible, a back press closes it instead of leaving the
        // activity.
        if (reply_fragment_container.getVisibility() == View.VISIBLE) {
            onFragmentWillClose();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the overlay is visible, the fragment sees each touch first. If it returns false,
        // the event is dropped here, and neither the publish input nor normal dispatch receives
        // it.
        if (reply_fragment_container.getVisibility() == View.VISIBLE
                && fragment != null
                && !fragment.dispatchTouchEvent(ev)) {
            return false;
        }

        // The publish input sees every event that gets this far before the normal view dispatch.
        publish_reply_input.preDispatchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onItemPinglunClick(int topic, int fromId, int toId, int parentId,
                                   String content, String toNickname, String toHeadPhoto, String fromNickname,
                                   String fromHeadPhoto, int position) {

        // All click parameters are ignored; the call only opens the bottom input and then the
        // keyboard.
        publish_reply_input.startComment();

        // The keyboard request is posted to run 100 ms after startComment.
        publish_reply_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftKeyboard(DynamicCommentActivity.this);
            }
        }, 100);
    }

    @Override
    public void addPostsReplySuccess(JsonObject jsonObject) {
        // The input is cleared and closed, then everything is reloaded from the details request
        // onward, so the new reply appears through the usual chain.
        publish_reply_input.setShowingText("");
        publish_reply_input.onOutTouch(true);
        mPresenter.getDynamicDetails(token,topic);
    }

    @Override
    public void onItemDianZanClick(int dynamicId, int position) {
        // The same request serves as both like and unlike; the local toggle happens in
        // addPostsPraiseSuccess.
        mPresenter.addPostsPraise(String.valueOf(dynamicId), token);
    }

    @Override
    public void addPostsPraiseSuccess(JsonObject jsonObject) {
        // The like is toggled locally without refetching. If the user's account id is in the
        // praise list, that entry is removed and the count drops by one; otherwise an entry is
        // added and the count rises. For example, a count of 5 with the user listed becomes 4.
        boolean isCancelLike = false;
        int tempId = userBean.getId();
        List<CommunityCircleBean.ListBean.PraiseBean> praise = this.bean.getPraise();
        // index lives outside the loop so that, after a match, it still points at the matching
        // entry when the removal below runs.
        int index = 0;
        if (praise.size() > 0) {
            for (index = 0; index < praise.size(); index++) {
                if (tempId == praise.get(index).getAccount_id()) {
                    isCancelLike = true;
                    break;
                }
            }
        }

        if (isCancelLike) {// 如果点过赞
            // This is List.remove(int), so it removes by position and not by value.
            this.bean.getPraise().remove(index);
            int praise_count = this.bean.getPraise_count();
            this.bean.setPraise_count(praise_count - 1);
        } else {// 没有点过赞
            this.bean.getPraise().add(new CommunityCircleBean.ListBean.PraiseBean(userBean.getProfile().getNickname(), userBean.getId()));
            int praise_count = this.bean.getPraise_count();
            this.bean.setPraise_count(praise_count + 1);
        }
        DaoManager.getInstance().putTempCircle(null, new CommunityCircleListBean(this.bean, 3));
        updateContent(this.bean);
        setReplyResult();
    }

    @Override
    public void onItemDeleteClick(final CommunityCircleBean.ListBean returnValueBean, int position) {
        new YesNoPopupWindow(this)
                .setButtonShow(3)
                .setTitleText("提示")
                .setContentText("您确定要删除这条内容吗？")
                .setOkText("删除")
                .setNoText("取消")
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        // Only the OK button triggers deletion; cancel and no do nothing.
                        mPresenter.deletePosts(token, String.valueOf(userBean.getId()), String.valueOf(returnValueBean.getId()));
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNo() {

                    }
                })
                .show();
    }

    @Override
    public void deletePostsSuccess(JsonObject jsonObject) {
        // The deleted extra is set together with RESULT_OK before finish(), so the caller receives
        // it.
        setDeleteResult();
        finish();
    }

    @Override
    public void onUserHeadImgClick(int accountNo, String nickname) {
        if (canEnterPersonal) {
            Intent intent = new Intent(this, PersonalDynamicsActivity.class);
            intent.putExtra("account_no", accountNo);
            startActivity(intent);
        }
    }

    @Override
    public void onReportClick(final int topic) {

        // Each report click builds a new dialog, and the field keeps the latest one.
        dialog = new FriendlyneighborReportDialog(this);
        dialog.setOnClickBottomListener(new FriendlyneighborReportDialog.OnClickBottomListener() {
            @Override
            public void onItemClick(int reportId, int position) {
                // The reason sent is reportId - 1, e.g. id 2 is sent as "1".
                mPresenter.onReport(topic + "", (reportId - 1) + "");
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
        // The window is resized after show() so that it covers the whole display with a light dim.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = d.getHeight();
        p.width = d.getWidth();
        p.dimAmount = 0.1f;
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void onReportSuccess(JsonObject jsonObject) {
        UIUtils.showToast("举报成功");
        if (dialog != null)
            dialog.dismiss();
    }

    private void showList() {
        // The adapter is fully rebuilt from comments and redrawn with notifyDataSetChanged.
        adapter.clear();
        adapter.add(comments);
        adapter.notifyDataSetChanged();
    }

    private void setReplyResult() {
        // This is a plain RESULT_OK with no data, unlike setDeleteResult, which adds the deleted
        // extra.
        setResult(RESULT_OK);
    }

    private void setDeleteResult() {
        Intent intent = new Intent();
        intent.putExtra("deleted", true);
        setResult(RESULT_OK, intent);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an adapter position for showFragment.
        showFragment(position, -1);
    }

    @Override
    public void onStartComment() {

    }

    @Override
    public void onStartReply() {

    }

    @Override
    public void onPublishReply(CommunityCircleBean.ListBean.ReplyBean msg) {
        // The topic field is sent rather than any id carried in msg. A parent id of 0 is sent as
        // an empty string, and any other parent id is sent as its decimal text.
        mPresenter.addPostsReply(String.valueOf(topic), msg.getParent_id() == 0 ? "" : String.valueOf(msg.getParent_id()), msg.getContent(), token);
    }

    @Override
    public void onFinishInput() {

    }

    @Override
    public void onFragmentExited() {
        // The container is hidden only after the fragment reports it has exited, not when the
        // close starts.
        reply_fragment_container.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentWillClose() {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is hidden rather than removed, and commit() runs asynchronously; the
            // container stays visible until onFragmentExited is called.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).hide(fragment).commit();
        }
    }


    @Override
    public void onSubmit(CharSequence text) {
        // The reply is built from the current user and the post's author fields, then sent through
        // the same path as onPublishReply.
        onPublishReply(new CommunityCircleBean.ListBean.ReplyBean(0,
                userBean.getId(),
                bean.getAccount_id(),
                text.toString(),
                bean.getNickname(),
                bean.getHead_photo(),
                userBean.getProfile().getNickname(),
                userBean.getProfile().getHead_photo(),
                0));
    }

    /**
     * These extra keys are the ones initView reads back.
     */
    public static void fillIntent(Intent intent, int topic, boolean enterPersonal) {
        intent.putExtra("topic", topic);
        intent.putExtra("enter_personal", enterPersonal);
    }

    public static void openIt(Context ctx, int topic,
                              boolean enterPersonal,
                              boolean newTask,
                              int requestCode) {

        Intent intent = new Intent(ctx, DynamicCommentActivity.class);
        fillIntent(intent, topic, enterPersonal);

        if (newTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A result is requested only when requestCode is positive and ctx is an Activity;
        // otherwise the activity is started plainly and no result comes back.
        if (requestCode > 0 && ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
    }

    public static void openIt(Fragment fragment, int topic,
                              boolean enterPersonal,
                              int requestCode) {

        // If the fragment has no context, for example when it is detached, nothing is started.
        if (fragment.getContext() != null) {
            Intent intent = new Intent(fragment.getContext(), DynamicCommentActivity.class);
            fillIntent(intent, topic, enterPersonal);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
