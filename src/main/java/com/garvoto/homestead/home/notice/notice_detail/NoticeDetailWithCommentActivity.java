/*
 * Shows one notice with its comment thread and lets the user post a comment or a reply. initView
 * decodes the notice from the Intent, installs an empty adapter and starts a refresh. A list
 * result (code 143) rebuilds the adapter, while a publish result (code 142) is merged into the
 * current adapter without reloading. replying and replyingViewPosition are shared state: a comment
 * click sets them, onStartComment and onFinishInput clear them, and onSubmit and the 142 branch
 * read them.
 */
package com.garvoto.homestead.home.notice.notice_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.SharePreUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.NoticeBean;
import com.garvoto.homestead.bean.NoticeCommentReplyBean;
import com.garvoto.homestead.bean.SimpleUserInfoBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.home.notice.NoticePresenter;
import com.garvoto.homestead.home.notice.NoticePresenterImpl;
import com.garvoto.homestead.home.notice.NoticeView;
import com.garvoto.homestead.home.notice.itemlist.NoticeContentCommentAdapter;
import com.garvoto.homestead.home.notice.itemlist.NoticeItemBean;
import com.garvoto.homestead.widget.CommentPublishView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通知详情 Activity：展示通知正文与评论区，并支持发表评论和回复。
 *
 * 数据加载流程：
 * 1. {@link #initView()} 从 Intent 解析 {@link NoticeItemBean.ListBean}，并把 SharePreUtils 暂存的 "fromHtml" 内容回填给 bean.content；
 * 2. 先用一个空 ArrayList 初始化 RecyclerView，再自动刷新，{@link #onPullDownRefresh()} → {@link NoticePresenter#getCommentList}；
 * 3. 回调 {@link #requestSuccess(BaseBean, int)} 后用返回的评论列表重建 adapter。
 *
 * 评论发表流程：
 * 1. 用户点击评论 → {@link #onCommentContentClicked(NoticeCommentReplyBean, int)} 把目标评论缓存在 {@link #replying}，调出 CommentPublishView；
 * 2. 提交 → {@link #onSubmit(CharSequence)} 调用 {@link NoticePresenter#publishCommentList}（主评论传 0、回复传 replying.id）；
 * 3. 成功后 {@link #requestSuccess(BaseBean, int)} 把新评论本地合并到 adapter（添加为主评论或插入到指定位置的回复中），并清空输入框。
 */
//消息详情
public class NoticeDetailWithCommentActivity extends QMBaseActivity<NoticePresenter>
        implements NoticeView, ViewTreeObserver.OnGlobalLayoutListener,
        CommentPublishView.IPublishEventListener, NoticeContentCommentAdapter.IOnCommentThingsClicked {

    //region 变量
    /** 评论列表 RecyclerView */
    RecyclerView recycler_view;
    /** 刷新容器 */
    SmartRefreshLayout refresh_layout;
    /** 输入/发表评论+回复的视图 */
    CommentPublishView view_comment_publish;

    /** 列表适配器：通知正文 + 评论项 */
    private NoticeContentCommentAdapter adapter;
    /** 当前详情展示的通知对象（来自 Intent 反序列化） */
    private NoticeItemBean.ListBean noticeItemBean;
    /** 用户准备回复的目标评论；null 表示发表"主评论"（直接挂在通知下） */
    private NoticeCommentReplyBean replying;
    /** 当前正在回复的评论在 adapter 中的位置，用于插入回复和定位滚动 */
    private int replyingViewPosition;

    /** 登录态 token */
    private String token;
    /** 当前用户信息，用于渲染我自己发表的评论实体 */
    private UserBean userBean;
    //endregion

    /** 设置布局 {@link R.layout#activity_notice_detail_with_comment} */
    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_detail_with_comment;
    }

    /** 初始化： 展示通知内容 + 拉取评论列表 */
    @Override
    public void initView() {
        super.initView();
        // The presenter must exist before the refresh started at the end of this method, because
        // onPullDownRefresh calls mPresenter.
        mPresenter = new NoticePresenterImpl(this);

        setTitleText("");
        String itemBeanStr = getIntent().getStringExtra("notice_item_bean");
        noticeItemBean = GsonUtil.jsonToBean(itemBeanStr, NoticeItemBean.ListBean.class);
        // The content carried in the Intent is replaced by the string cached under "fromHtml", so
        // the body shown comes from that cache and not from the serialized bean.
        noticeItemBean.setContent(SharePreUtils.getUtils().getStringCache("fromHtml"));
        getIv_back().setImageResource(R.drawable.black_close);

        initRefreshLayout(refresh_layout, true, false);
        view_comment_publish.setPublishEventListener(this);

        refresh_layout.autoLoadMore();

        // token and userBean are read once and reused by every later request and by the 142
        // branch. userBean must be non-null, since comment clicks and publish success dereference
        // it.
        token = AppUtils.getToken();
        userBean = AppUtils.getUserBean();
        // An empty list lets the notice body render before any comments arrive. The fetched list
        // later goes through this same method and replaces the whole adapter.
        createAndSetAdapter(new ArrayList<>());
        refresh_layout.autoRefresh();
    }

    /**
     * Each call builds a new layout manager and adapter around the same noticeItemBean and
     * registers this activity as a layout listener again. Every comment click in the new adapter
     * is routed back to this activity.
     */
    private void createAndSetAdapter(List<NoticeCommentReplyBean> noticeCommentReplyBeans) {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeContentCommentAdapter(this,noticeItemBean,noticeCommentReplyBeans);
        adapter.setOnThingsClicked(this);
        recycler_view.setAdapter(adapter);
        recycler_view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** 下拉刷新：拉取评论列表 */
    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // The list request is keyed by the token and notice id only, with no page argument, so
        // each refresh reloads the thread from the start.
        mPresenter.getCommentList(token, noticeItemBean.getId());
    }

    /** 静态mock数据 */
    private BaseBean getComments() {
        return BaseBean.fromJson("{\"message\":\"ok\",\"code\":0,\"data\":{\"list\":[{\"id\":8,\"notice_id\":211,\"from_id\":1,\"to_id\":0,\"comment_id\":0,\"content\":\"test\",\"create_time\":\"2021-07-22 17:40:05\",\"update_time\":\"2021-07-22 17:40:05\",\"from\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http://files.example/NYSUpdateUserProfileViewController/f3/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"reply\":[]},{\"id\":9,\"notice_id\":211,\"from_id\":1,\"to_id\":0,\"comment_id\":0,\"content\":\"test\",\"create_time\":\"2021-07-22 17:43:13\",\"update_time\":\"2021-07-22 17:43:13\",\"from\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http://files.example/NYSUpdateUserProfileViewController/f3/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"reply\":[{\"id\":11,\"notice_id\":211,\"from_id\":1,\"to_id\":1,\"comment_id\":9,\"content\":\"test\",\"create_time\":\"2021-07-22 19:18:25\",\"update_time\":\"2021-07-22 19:18:25\",\"from\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http://files.example/NYSUpdateUserProfileViewController/f3/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"to\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http://files.example/NYSUpdateUserProfileViewController/f3/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"id\":10,\"notice_id\":211,\"from_id\":1,\"to_id\":0,\"comment_id\":0,\"content\":\"test\",\"create_time\":\"2021-07-22 18:32:06\",\"update_time\":\"2021-07-22 18:32:06\",\"from\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http://files.example/NYSUpdateUserProfileViewController/f3/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"reply\":[]}],\"count\":3,\"page\":1,\"limit\":10}}");
    }

    /** 布局变化时计算可见区域底部与屏幕高度之差（结果未使用） */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = Math.abs(getScreenHeight() - rect.bottom);
    }

    /**
     * Returns the default display's height in pixels as reported by Display.getSize.
     */
    private int getScreenHeight() {
        Point point = new Point();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getSize(point);
        return point.y;
    }

    //region 提交评论/回复
    /**
     * 提交当前输入框文字：replying==null 直接发主评论，否则按 replying.getId() 作为回复提交。
     * 提交结果由 {@link #requestSuccess(BaseBean, int)} 中的 142 分支落到 adapter 内。
     */
    @Override
    public void onSubmit(CharSequence v) {
        // A parent id of 0 marks a top-level comment. Otherwise the target's id is sent, so
        // replying to comment 9 posts with parent 9. The text is read from the view's showing
        // text, not from the v argument.
        mPresenter.publishCommentList(token, noticeItemBean.getId(), replying == null ? 0 : replying.getId(),
                view_comment_publish.getShowingText().toString());
    }

    @Override
    public void onStartComment() {
        // -1 means there is no reply target. onStartInput only scrolls when replying is set, so
        // this value never reaches scrollToPosition.
        replying = null;
        replyingViewPosition = -1;
        setHint();
    }

    @Override
    public void onStartReply() {
        // replying is kept as set by onCommentContentClicked, so the hint names that comment's
        // author and the delayed scroll targets its row.
        setHint();
        onStartInput();
    }

    //回复页面的值清空
    @Override
    public void onFinishInput() {
        // With replying cleared, the hint resets, and the onStartInput call only shows the
        // keyboard because its scroll check fails.
        replying = null;
        replyingViewPosition = -1;
        setHint();
        onStartInput();
    }

    /**
     * 显示软键盘，并延时把正在回复的评论滚动到可见位置。
     */
    private void onStartInput() {
        AppUtils.showSoftKeyboard(this);
        // replying is checked when the runnable fires a second later, not when it is posted, so
        // clearing it in between cancels the scroll.
        view_comment_publish.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (replying != null) {
                    recycler_view.scrollToPosition(replyingViewPosition);
                }
            }
        }, 1000);
    }
    //endregion

    /**
     * 把触摸事件先交给评论输入 View 的 preDispatchEvent，再继续正常分发。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the publish view first, even touches that children consume later.
        // Its result is ignored and normal dispatch always continues.
        view_comment_publish.preDispatchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** 根据 {@link #replying} 状态切换 hint：回复给某人 / 发表评论 */
    private void setHint() {
        // replying is only set when its sender is non-null, so getNickname has a sender to read.
        if (replying != null) {
            view_comment_publish.setHint("回复 " + replying.getFrom().getNickname());
        } else {
            view_comment_publish.setHint("发表评论...");
        }
    }

    /** 错误回调：弹出请求失败的 Toast */
    @Override
    public void requestError(String msg, int requestCode) {
        // requestCode is not inspected, so list and publish failures show the same toast.
        UIUtils.showToast("请求失败：" + msg);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void getNoticeListSuccess(NoticeBean noticeBean) {
    }

    /**
     * 分发成功回调：
     * - 143 → 拉取到评论列表，用它重建 adapter，结束刷新；
     * - 142 → 发表成功，本地拼装新评论实体并按 replying 情况分别加主评论 / 插入回复。
     */
    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        switch (requestCode) {
            case 142:
                // The new entry is built locally from the server's "comment" string, the current
                // time and the user cached in initView, instead of refetching the list.
                UserBean.ProfileBean profile = userBean.getProfile();
                String comment = baseBean.getData().getAsJsonObject().get("comment").getAsString();
                Date date = new Date();
                SimpleUserInfoBean respondent = null;
                // respondent stays null for a top-level comment. For a reply it copies the
                // target's sender, or uses the write-off placeholder when that sender is missing.
                if (replying != null) {
                    respondent = replying.getFrom() == null ? SimpleUserInfoBean.createWriteOff() : new SimpleUserInfoBean(replying.getFrom());
                }
                // Example: replying to comment 9 from account 4 on notice 5 builds notice 5,
                // parent 9, the returned text, the current time formatted by AppUtils.sdf, the
                // current user as sender and account 4 as respondent.
                NoticeCommentReplyBean noticeCommentReplyBean = new NoticeCommentReplyBean(noticeItemBean.getId(), replying == null ? 0 : replying.getId(), comment,
                        AppUtils.sdf.format(date),
                        new SimpleUserInfoBean(userBean.getId(), profile.getNickname(), profile.getHead_photo()),
                        respondent);
                if (replying == null) {
                    adapter.addComment(noticeCommentReplyBean);
                } else {
                    // The position is the one recorded when the comment was clicked, and the
                    // adapter uses it to place the reply.
                    adapter.insertReply(noticeCommentReplyBean, replyingViewPosition);
                }
                adapter.notifyDataSetChanged();

                // The input is emptied and the view told about an outside touch. replying itself
                // is not cleared in this method.
                view_comment_publish.setShowingText("");
                view_comment_publish.onOutTouch(true);
                break;
            case 143:
                // The "list" array under data is parsed into comment beans, and a fresh adapter
                // replaces the old one. Any entries added locally by the 142 branch give way to
                // the server list.
                createAndSetAdapter(baseBean.getDataList(NoticeCommentReplyBean.class, "list"));
                refreshCompleted();
                break;
        }
    }

    /**
     * 评论点击回调：
     * 不允许回复自己，已注销用户不能回复，否则记录到 replying + replyingViewPosition，并通过 view_comment_publish.startReply() 开始回复。
     */
    @Override
    public void onCommentContentClicked(NoticeCommentReplyBean noticeCommentReplyBean, int replyingViewPosition) {
        // A null sender fails the self test and falls to the inner branch, which rejects it as a
        // closed account. That branch rejects any account_id of 0 or below the same way. Example:
        // with user id 1, a comment from account 1 shows the self toast, account 0 shows the
        // closed toast, and account 4 becomes the reply target.
        if (noticeCommentReplyBean.getFrom() == null || noticeCommentReplyBean.getFrom().getAccount_id() != userBean.getId()) {
            if (noticeCommentReplyBean.getFrom() != null && noticeCommentReplyBean.getFrom().getAccount_id() > 0) {
                this.replying = noticeCommentReplyBean;
                this.replyingViewPosition = replyingViewPosition;
                view_comment_publish.startReply();
            } else {
                UIUtils.showToast("该用户已注销");
            }
        } else {
            //您不能回复自己
            UIUtils.showToast("不能回复自己");
        }

    }

    /**
     * 静态跳转入口：把 {@code NoticeItemBean.ListBean} 序列化进 Intent。
     */
    public static void openIt(Context context, NoticeItemBean.ListBean msgContent) {
        Intent intent = new Intent(context, NoticeDetailWithCommentActivity.class);
        // The bean travels as JSON under the key that initView reads. The displayed body still
        // comes from the "fromHtml" cache rather than from this bean.
        intent.putExtra("notice_item_bean", GsonUtil.beanToJson(msgContent));
        context.startActivity(intent);
    }

    @Override
    public void onCommentUserClicked(SimpleUserInfoBean simpleUserInfoBean, int position) {

    }
}
