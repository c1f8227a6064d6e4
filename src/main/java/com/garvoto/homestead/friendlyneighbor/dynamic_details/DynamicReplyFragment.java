/*
 * Shows one comment with its replies in a pop-up layer and collects the user's reply text. The
 * host calls setCommentReply and then updateShow to build the list. Tapping a reply row makes it
 * the target through replyIndex and changes the input hint. Submitting builds a ReplyBean and
 * hands it to the host's IOnReplyEventsListener. The close button asks that listener to close, and
 * the end of the exit animation tells it the layer is gone; the DynamicDetailsView callbacks stay
 * empty.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.DynamicCommentReplyAdapter;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.presenter.DynamicDetailsPresenter;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.view.DynamicDetailsView;
import com.garvoto.homestead.widget.CommentPublishView;

import java.util.List;
import java.util.Map;

/**
 * 社区圈帖子评论/回复层：展示评论列表以及允许用户回复和发表评论
 */
public class DynamicReplyFragment extends QMBaseFragment<DynamicDetailsPresenter> implements
        DynamicDetailsView, CommentPublishView.IPublishEventListener, AdapterView.OnItemClickListener {

    /**
     * Both fields are filled by DynamicReplyFragment$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    RecyclerView recycler_view;
    CommentPublishView publish_reply_input;

    /**
     * 当前选中的评论根节点
     */
    private CommunityCircleBean.ListBean.ReplyBean comment;
    /**
     * 当前被回复的子回复位置，小于0表示回复评论本身
     */
    private int replyIndex = -1;
    /**
     * 当前评论的回复们
     */
    private List<CommunityCircleBean.ListBean.ReplyBean> replies;

    private DynamicCommentReplyAdapter adapter;
    private IOnReplyEventsListener onReplyEventsListener;

    /**
     * Read once in initView; onSubmit takes the sender's id, nickname and head photo from it.
     */
    private UserBean userBean;

    @Override
    public void initView(View view) {
        super.initView(view);

        userBean = AppUtils.getUserBean();
        publish_reply_input.setPublishEventListener(this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // Only the exit animation gets a listener, so the host hears onFragmentExited once that
        // animation has finished playing.
        if (enter) {
            animation = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.anim_pop_enter);
        } else {
            animation = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.anim_pop_exit);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != onReplyEventsListener) {
                        onReplyEventsListener.onFragmentExited();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return animation;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_dynamic_reply;
    }

    /**
     * The input view's preDispatchEvent sees each event first, and true is returned for every
     * event. This is a plain method, not an override, so it runs only when a caller forwards
     * events to it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        publish_reply_input.preDispatchEvent(event);
        return true;
    }

    public void setOnReplyEventsListener(IOnReplyEventsListener onReplyEventsListener) {
        this.onReplyEventsListener = onReplyEventsListener;
    }

    /**
     * This only stores the data. Nothing is shown until updateShow reads both fields, so this call
     * must come first; a null comment would fail there.
     */
    public void setCommentReply(CommunityCircleBean.ListBean.ReplyBean comment, List<CommunityCircleBean.ListBean.ReplyBean> replies) {
        this.comment = comment;
        this.replies = replies;
    }

    /**
     * A fresh adapter is built on each call from comment and replies. The parameter only scrolls:
     * for 3 the list scrolls to row 3, and for -1 no scroll happens. The replyIndex field is left
     * unchanged.
     */
    public void updateShow(int replyIndex) {
        adapter = new DynamicCommentReplyAdapter(getContext(), comment.getId(), replies);
        adapter.setDetail(comment);
        adapter.setItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);
        if (replyIndex >= 0) {
            recycler_view.scrollToPosition(replyIndex);
        }
        // The hint starts as a reply to the comment's author until a reply row is tapped.
        setReplyHint(comment.getFrom_nickname());
    }

    public void setReplyHint(String nickname) {
        publish_reply_input.setHint("回复" + nickname);
    }

    public void resetInput() {
        publish_reply_input.setShowingText("");
        publish_reply_input.onOutTouch(true);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close: { // 关闭评论/回复界面
                if (null != onReplyEventsListener) {
                    onReplyEventsListener.onFragmentWillClose();
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onSubmit(CharSequence text) {
        if (null == onReplyEventsListener) {
            return;
        }
        // A negative replyIndex makes the comment itself the target; otherwise the adapter row at
        // that index is. For example, after tapping row 2, replyTo is adapter.getReply(2).
        CommunityCircleBean.ListBean.ReplyBean replyTo = replyIndex < 0 ? comment : adapter.getReply(replyIndex);
        // An id of 0 matches the id given to replies built below. In that case a toast asks the
        // user to leave and re-enter, the layer is asked to close, and nothing is published.
        if (replyTo.getId() == 0) {
            UIUtils.showToast("回复自己请退出页面重进！");
            if (null != onReplyEventsListener) {
                onReplyEventsListener.onFragmentWillClose();
            }
            return;
        }
        // The new reply has id 0 and is built from the current user's id, nickname and head photo,
        // the typed text, and the comment's author id, nickname, head photo and id. Publishing it
        // is left to the listener.
        CommunityCircleBean.ListBean.ReplyBean replyBean = new CommunityCircleBean.ListBean.ReplyBean(
                0, userBean.getId(), comment.getFrom_id(),
                CharSequence.class.cast(text).toString(), comment.getFrom_nickname(), comment.getFrom_head_photo(),
                userBean.getProfile().getNickname(), userBean.getProfile().getHead_photo(), comment.getId()
        );

        onReplyEventsListener.onPublishReply(replyBean);
    }

    @Override
    public void onStartComment() {
        // Starting a top-level comment drops any reply row picked before, so the next submit goes
        // to the comment.
        replyIndex = -1;
    }

    @Override
    public void onStartReply() {
        // 弹出键盘
        publish_reply_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getLifecycleActivity();
                if (null != activity) {
                    AppUtils.showSoftKeyboard(activity);
                }
            }
        }, 1);
    }

    @Override
    public void onFinishInput() {
        // Ending input returns both the target and the hint to the comment itself.
        replyIndex = -1;
        setReplyHint(comment.getFrom_nickname());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into the adapter's replies. It is stored as replyIndex for
        // onSubmit before startReply opens the input.
        setReplyHint(adapter.getReply(position).getFrom_nickname());
        replyIndex = position;
        publish_reply_input.startReply();
    }

    public interface IOnReplyEventsListener {
        /**
         * 该方法在用户触发回复或评论时触发，返回用户输入的评论或回复
         *
         * @param replyBean 评论/回复对象
         */
        void onPublishReply(CommunityCircleBean.ListBean.ReplyBean replyBean);

        /**
         * 当前评论层将退出时触发
         */
        void onFragmentWillClose();

        /**
         * 当前评论层退出动画完毕时触发
         */
        void onFragmentExited();
    }

    /**
     * These presenter callbacks do nothing; this layer reports results only through
     * IOnReplyEventsListener.
     */
    @Override
    public void addPostsPraiseSuccess(JsonObject jsonObject) {

    }

    @Override
    public void addPostsReplySuccess(JsonObject jsonObject) {

    }

    @Override
    public void deletePostsSuccess(JsonObject jsonObject) {

    }

    @Override
    public void requestSuccess(BaseBean object, int id) {

    }

    @Override
    public void requestError(BaseBean result, int id) {

    }

    @Override
    public void requestError(String msg, int id) {

    }

    @Override
    public void onReportSuccess(JsonObject jsonObject) {

    }

    @Override
    public void onGetDynamicCommentTree(List<CommunityCircleBean.ListBean.ReplyBean> primaryComments, Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>> mapReplies) {

    }
}
