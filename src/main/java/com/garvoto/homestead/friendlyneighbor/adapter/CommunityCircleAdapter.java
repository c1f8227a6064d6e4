/*
 * Binds each neighbourhood-feed post to a list row: avatar, name, relative time, text, image grid,
 * place, like and comment counts, and optional liker and reply lists, and passes user actions to a
 * MyOnItemClickListener. Two flag sets steer each row: config (liker list, reply list, content
 * clicks) and commentLikeViewShow (which like/comment controls show, and whether comments are
 * typed in this adapter's own popup). A comment click first stores the reply target in fields.
 * Then either the listener gets those fields at once, or showPopupcomment opens a bottom input
 * window whose submit sends the same fields plus the typed text. The logged-in user is read once,
 * at construction, and decides the delete button, the checked like button and the comment icon.
 */
package com.garvoto.homestead.friendlyneighbor.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.more.FriendlyneighborMoreDialog;
import com.garvoto.homestead.friendlyneighbor.view.CommentsView;
import com.garvoto.homestead.friendlyneighbor.view.LikesView;
import com.garvoto.homestead.util.BitMarkUtil;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.FriendsCircleImageLayout;
import com.garvoto.homestead.widget.FullyGridLayoutManager;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleLayout;

import io.rong.imkit.RongIM;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Rows are bound through the typed onBindViewHolder overload. Item ids are row positions.
 */
public class CommunityCircleAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Handed to each CircleContentImgAdapter. The first constructor leaves it null.
     */
    private Fragment fragment;
    /**
     * Scratch lists that are cleared and refilled from the current post on every bind, before
     * being given to that row's CommentsView and LikesView.
     */
    private List<CommunityCircleBean.ListBean.ReplyBean> pingLunTextBeanList = new ArrayList<>();
    private List<CommunityCircleBean.ListBean.PraiseBean> dianZanBeanList = new ArrayList<>();
    //评论点击的接口 赞的接口
    private MyOnItemClickListener listener;
    //是否是自己的不同样式
    private int type = 0;//=0 不是  ==1是
    //配置 是否显示评论和赞
    public static final long CONFIG_SHOW_LIKE_USERS = 0x01L;//是否显示点赞 还是赞Ta
    public static final long CONFIG_SHOW_COMMENT_CONTENTS = 0x02L;//是否显示评论内容 还是显示评论
    public static final long CONFIG_CONTENT_CLICKABLE = 0x04L;//是否显示评论和赞的视图之外的点击事件

    /**
     * The default turns on the liker list and the reply list and leaves content clicks off.
     */
    private long config = BitMarkUtil.buildMarks(CONFIG_SHOW_LIKE_USERS, CONFIG_SHOW_COMMENT_CONTENTS);

    // 显示赞时的 配置
    private int commentLikeViewShow = 3;
    public static final int SHOW_LIKE_VIEW_ONLY = 0x01;
    public static final int SHOW_COMMENT_VIEW_ONLY = 0x02;
    public static final int SHOW_LIKE_COMMENT_VIEW = 0x03;
    /**
     * Unlike the other three values, this bit routes comment clicks to showPopupcomment instead of
     * straight to the listener. HIDE_LIKE_COMMENT_VIEW is the same value, so choosing the inner
     * popup also hides the like/comment strip.
     */
    public static final int SHOW_LIKE_COMMENT_INNER_INPUT = 0x40;
    public static final int HIDE_LIKE_COMMENT_VIEW = SHOW_LIKE_COMMENT_INNER_INPUT;

    /**
     * Popup state. popupView is inflated once and reused, while popupWindow is rebuilt on each
     * show and set to null when it is dismissed.
     */
    private EditText inputComment; //评论输入框
    private InputMethodManager mInputManager;                //软键盘管理类
    private PopupWindow popupWindow;                         //窗口对象
    private View popupView = null;
    private RelativeLayout rl_input_container;               //整个输入框布局
    private TextView btn_submit;                             //提交按钮
    private String nInputContentText;                       //输入框输入内容
    private CommunityCircleBean.ListBean.ReplyBean pingLunTextBean;

    /**
     * Reply target shared between the click handlers in onBindViewHolder and the popup's submit
     * button. A click writes all of these fields before the popup opens, so a submit always sends
     * the target of the most recent click. parentid 0 means a top-level comment on the post.
     */
    private int topic;
    private int fromid;//自己
    private int toid;
    private int parentid;
    private String to_nickname;
    private String to_head_photo;
    private String fromnickname;
    private String fromhead_photo;
    private int positions;
    /**
     * Read once here. A user change after construction is not seen by rows bound later.
     */
    private UserBean userBean;

    @Override
    public void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        // The base adapter's untyped hook. Every model must be a CommunityCircleBean.ListBean, or
        // the cast throws ClassCastException.
        onBindViewHolder(holder, (CommunityCircleBean.ListBean) model, position);
    }

    public CommunityCircleAdapter(Context context, int type, Collection<CommunityCircleBean.ListBean> models,
                                  int layoutId, MyOnItemClickListener listener) {
        super(context, models, layoutId);
        this.context = context;
        this.listener = listener;
        this.type = type;
        userBean = AppUtils.getUserBean();
    }

    public CommunityCircleAdapter(Fragment fragment, Context context, int type, Collection<CommunityCircleBean.ListBean> models,
                                  int layoutId, MyOnItemClickListener listener) {
        super(context, models, layoutId);
        this.context = context;
        this.listener = listener;
        this.fragment = fragment;
        this.type = type;
        userBean = AppUtils.getUserBean();
    }

    @Override
    public CommunityCircleBean.ListBean get(int position) {
        return (CommunityCircleBean.ListBean) super.get(position);
    }

    /********************* 配置 *******************************************************************/

    public void setIsShowLikeUsers(boolean is) {
        // Each setter and has-check pair toggles one CONFIG_ flag in config. It only affects rows
        // bound afterwards, so the caller must refresh the list for a change to show.
        if (is) config = BitMarkUtil.addMark(config, CONFIG_SHOW_LIKE_USERS);
        else
            config = BitMarkUtil.remove(config, CONFIG_SHOW_LIKE_USERS);
    }

    public boolean isShowLikeUsers() {
        return BitMarkUtil.has(config, CONFIG_SHOW_LIKE_USERS);
    }

    public void setIsShowCommentContents(boolean is) {
        if (is) config = BitMarkUtil.addMark(config, CONFIG_SHOW_COMMENT_CONTENTS);
        else
            config = BitMarkUtil.remove(config, CONFIG_SHOW_COMMENT_CONTENTS);
    }

    public boolean isShowCommentContents() {
        return BitMarkUtil.has(config, CONFIG_SHOW_COMMENT_CONTENTS);
    }

    public void setContentClickable(boolean is) {
        if (is) config = BitMarkUtil.addMark(config, CONFIG_CONTENT_CLICKABLE);
        else
            config = BitMarkUtil.remove(config, CONFIG_CONTENT_CLICKABLE);
    }

    public boolean isContentClickable() {
        return BitMarkUtil.has(config, CONFIG_CONTENT_CLICKABLE);
    }

    /**
     * Takes one of the SHOW_/HIDE_ constants. The visibility switches at the end of
     * onBindViewHolder match exact values only. A combined value such as 0x41 (like only plus
     * inner input) matches no case and leaves the strip's visibility as it was.
     */
    public void setIsLikeCommentViewShow(int is) {
        commentLikeViewShow = is;
    }

    /**
     * Fully rebinds a recycled row. Every listener and visibility is set again on each call,
     * because a view may carry state from a post bound earlier.
     */
    public void onBindViewHolder(SmartViewHolder holder, final CommunityCircleBean.ListBean model, final int position) {
        ShineButton button;
        SimpleDateFormat simpleDateFormat;
        ImageView pinglunimg;

        CircleImageView imageView = holder.itemView.findViewById(R.id.circle_user_img);//头像
        LinearLayout ll_like_cooment = holder.itemView.findViewById(R.id.ll_like_comment);
        // Glide is only asked to load when the URL differs from the view's tag.
        if (!model.getHead_photo().equals(imageView.getTag())) {
            Glide.with(context).load(model.getHead_photo()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUserHeadImgClick(model.getAccount_id(), model.getNickname());
                }
            }
        });
        TextView name = holder.itemView.findViewById(R.id.circle_user_name);//名字
        TextView time = holder.itemView.findViewById(R.id.circle_user_time);//时间
        TextView circle_chat = holder.itemView.findViewById(R.id.circle_chat);//聊天
        circle_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a bubble menu anchored to the chat label, with the choice picked by the
                // menu's button title text. Only the report choice dismisses the menu itself.
                BubbleLayout bl = new BubbleLayout(context);
                bl.setLookLength(UIUtils.dip2px(16));
                bl.setLookWidth(UIUtils.dip2px(15));
                bl.setBubbleRadius(60);
                final FriendlyneighborMoreDialog pop = new FriendlyneighborMoreDialog(context);
                pop.autoPosition(Auto.AROUND)
                        .setClickedView(circle_chat)
                        .setBubbleLayout(bl)
                        .setRelativeOffset(-10);
                pop.setClickListener(new FriendlyneighborMoreDialog.OnClickCustomButtonListener() {
                    @Override
                    public void onClick(String btnTitle) {
                        switch (btnTitle) {
                            case "发起聊天":
                                // The chat target id is the account id prefixed with "acc_", so
                                // account 42 opens a chat with "acc_42".
                                RongIM.getInstance().startPrivateChat(context, "acc_" + model.getAccount_id(), model.getNickname());
                                break;
                            case "查看对方资料":
                                listener.onUserHeadImgClick(model.getAccount_id(), model.getNickname());
                                break;
                            case "举报":
                                listener.onReportClick(model.getId());
                                pop.dismiss();
                                break;
                        }
                    }
                });
                pop.show();
            }
        });
        TextView content = holder.itemView.findViewById(R.id.circle_user_content);//内容
        TextView place = holder.itemView.findViewById(R.id.circle_user_place);//地点
        TextView delete = holder.itemView.findViewById(R.id.circle_delete);//删除

        // The delete control shows only on the user's own posts.
        if (model.getAccount_id() == userBean.getId()) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDeleteClick(model, position);
                }
            }
        });

        button = holder.itemView.findViewById(R.id.circle_zan);//点赞
        TextView zan_ct = holder.itemView.findViewById(R.id.zan_ct);//赞+
        TextView pinglunct = holder.itemView.findViewById(R.id.pinglun);//评论+
        LinearLayout ll_pinglun = holder.itemView.findViewById(R.id.ll_pinglun);
        pinglunimg = holder.itemView.findViewById(R.id.pinglun_img);
        LikesView likesView = holder.itemView.findViewById(R.id.circle_likesView);//赞的头像列表

        //名字
        name.setText(model.getNickname());
        //时间
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // The create time must match yyyy-MM-dd HH:mm:ss. On a ParseException the error is printed
        // and date stays null.
        try {
            date = simpleDateFormat.parse(model.getCreate_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time.setText(AppUtils.getTimeFormatText(date));

        new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        List<String> list = new ArrayList<String>();
        if (model.getMedia() != null && !"".equals(model.getMedia())) {
            list.clear();
            list.addAll(model.getMedia()); //多图
        }

        new CircleContentImgAdapter(fragment, context, list, R.layout.circle_content_img_adapter);

        // Receives an empty list when the post has no media, so a recycled row drops the images of
        // the post it showed before.
        FriendsCircleImageLayout FriendsCircleImageLayout = holder.itemView.findViewById(R.id.circle_user_content_img);//多图
        FriendsCircleImageLayout.setImageUrls(list);
        //内容
        content.setText(model.getContent());
        // 地点
        place.setText(model.getCommunity_name());

        dianZanBeanList.clear();
        dianZanBeanList.addAll(model.getPraise()); //点赞列表
        //点赞
        if (BitMarkUtil.has(commentLikeViewShow, SHOW_LIKE_VIEW_ONLY)) {
            if (dianZanBeanList.size() > 0) {
                // The loop sets unchecked on each like from someone else and stops at the user's
                // own like. For likes from accounts 5 then 9 and user 9, the button ends unchecked
                // after 5, then checked with flashing at 9.
                for (int i = 0; i < dianZanBeanList.size(); i++) {
                    if (dianZanBeanList.get(i).getAccount_id() == userBean.getId()) {
                        button.setChecked(true);
                        button.enableFlashing(true);
                        break;
                    } else {
                        button.setChecked(false);
                    }
                }
            } else {
                button.setChecked(false);
            }
            //点赞？取消点赞
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (listener != null) {
                        // Only reports the tap. The listener must update the praise data and
                        // refresh the row for the change to show.
                        listener.onItemDianZanClick(model.getId(), position);
                    }
                }
            });
        }
        // The count comes from getPraise_count, not from the size of the praise list.
        zan_ct.setText(String.valueOf(model.getPraise_count()));//点赞的数量
        //显示赞Ta
        if (isShowLikeUsers()) {
            likesView.setVisibility(View.VISIBLE);
            likesView.setList(dianZanBeanList);
            likesView.notifyDataSetChanged();
        } else {
            likesView.setVisibility(View.GONE);
        }
        //评论
        pinglunct.setText("" + model.getReply_count()); //评论数量
        // 评论内容
        CommentsView commentsView = holder.itemView.findViewById(R.id.pinglun_commentView);
        final String user_nickname = userBean.getProfile().getNickname();
        final String user_head = userBean.getProfile().getHead_photo();
        // The comment icon shows as filled when any reply on the post comes from the user, using
        // the same break-on-match loop as the like button.
        if (model.getReply().size() > 0) {
            for (int i = 0; i < model.getReply().size(); i++) {
                if (model.getReply().get(i).getFrom_id() == userBean.getId()) {
                    pinglunimg.setImageResource(R.drawable.comment_true);
                    break;
                } else {
                    pinglunimg.setImageResource(R.drawable.comment_false);
                }
            }
        } else {
            pinglunimg.setImageResource(R.drawable.comment_false);
        }
        // Tapping the comment area targets the post's author with parentid 0. The listener branch
        // passes nInputContentText as it stands, which is null until a popup submit has set it.
        if (BitMarkUtil.has(commentLikeViewShow, SHOW_COMMENT_VIEW_ONLY)) {
            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int account_id = model.getAccount_id();
                    final String nickname = model.getNickname();
                    final String head_photo = model.getHead_photo();
                    topic = model.getId();
                    fromid = userBean.getId();
                    toid = account_id;
                    parentid = 0;
                    to_nickname = nickname;
                    to_head_photo = head_photo;
                    fromnickname = user_nickname;
                    fromhead_photo = user_head;
                    positions = position;
                    if (BitMarkUtil.has(commentLikeViewShow, HIDE_LIKE_COMMENT_VIEW)) {
                        showPopupcomment();
                    } else {
                        if (listener != null) {
                            listener.onItemPinglunClick(topic, fromid, toid, parentid, nInputContentText, to_nickname, to_head_photo, fromnickname, fromhead_photo, positions);
                        }
                    }
                    Log.e("youlin2", model.getId() + ">" + userBean.getId() + ">" + account_id + ">0>" + nickname + ">" + head_photo + ">" + user_nickname + ">" + user_head + ">" + position);
                }
            });
        }
        // With reply contents shown, tapping a reply targets that reply's author and uses the
        // reply's parent id.
        if (BitMarkUtil.has(config, CONFIG_SHOW_COMMENT_CONTENTS)) {
            commentsView.setVisibility(View.VISIBLE);
            pingLunTextBeanList.clear();
            pingLunTextBeanList.addAll(model.getReply());
            Drawable drawable = context.getResources().getDrawable(R.drawable.comment_false);
            drawable.setBounds(0, 0, UIUtils.dip2px(22), UIUtils.dip2px(20));
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.comment_true);
            drawable2.setBounds(0, 0, UIUtils.dip2px(22), UIUtils.dip2px(20));
            commentsView.setList(pingLunTextBeanList);
            commentsView.setOnItemClickListener(new CommentsView.onItemClickListener() {
                @Override
                public void onItemClick(String to_nicknames, String to_head_photos, String toids, int parentids) {
                    // toids must be a decimal integer string, or parseInt throws
                    // NumberFormatException. A tap on the user's own reply does nothing.
                    final int toidss = Integer.parseInt(toids);
                    if (userBean.getId() == toidss) {

                    } else {
                        topic = model.getId();
                        fromid = userBean.getId();
                        toid = toidss;
                        parentid = parentids;
                        to_nickname = to_nicknames;
                        to_head_photo = to_head_photos;
                        fromnickname = user_nickname;
                        fromhead_photo = user_head;
                        positions = position;
                        if (BitMarkUtil.has(commentLikeViewShow, HIDE_LIKE_COMMENT_VIEW)) {
                            showPopupcomment();
                        } else {
                            if (listener != null) {
                                listener.onItemPinglunClick(topic, fromid, toid, parentid, nInputContentText, to_nickname, to_head_photo, fromnickname, fromhead_photo, positions);
                            }
                        }
                        Log.e("youlin3", model.getId() + ">" + userBean.getId() + ">" + toidss + ">" + parentids + ">" + to_nicknames + ">" + to_head_photos + ">" + user_nickname + ">" + user_head + ">" + position);
                    }
                }
            });
            commentsView.notifyDataSetChanged();
        } else {
            commentsView.setVisibility(View.GONE);
            // With reply contents hidden and content clicks on, the comment area forwards to the
            // base adapter's mListener as an item click, with a null parent view and the row's
            // item id.
            if (BitMarkUtil.has(config, CONFIG_CONTENT_CLICKABLE)) {
                ll_pinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onItemClick(null, v, position, holder.getItemId());
                    }
                });
            }
        }

        // Clears any item click a recycled view may still hold when content clicks are off.
        if (!BitMarkUtil.has(config, CONFIG_CONTENT_CLICKABLE)) {
            holder.itemView.setOnClickListener(null);
        }

        //  配置点赞评论视图
        switch (commentLikeViewShow) {
            case SHOW_LIKE_COMMENT_VIEW:
                holder.visible(R.id.ll_like_comment);
                break;
            case HIDE_LIKE_COMMENT_VIEW:
                holder.gone(R.id.ll_like_comment);
                break;
        }
        switch (commentLikeViewShow) {
            case SHOW_LIKE_COMMENT_VIEW:
                holder.visible(R.id.ll_like_comment);
                break;
            // Single-part modes show the strip and hide the other half.
            case SHOW_LIKE_VIEW_ONLY:
                holder.visible(R.id.ll_like_comment);
                holder.visible(R.id.ll_like);
                holder.gone(R.id.ll_pinglun);
                break;
            case SHOW_COMMENT_VIEW_ONLY:
                holder.visible(R.id.ll_like_comment);
                holder.visible(R.id.ll_pinglun);
                holder.gone(R.id.ll_like);
                break;
            case HIDE_LIKE_COMMENT_VIEW:
                holder.gone(R.id.ll_like_comment);
                break;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the external cache when external storage is mounted or built in, and the internal cache
     * directory otherwise.
     */
    public String getCachePath(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable() ?
                context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
    }

    /**
     * pattern is the SimpleDateFormat pattern, for example "yyyy-MM-dd HH:mm:ss". An unparsable
     * string throws ParseException.
     */
    public static Date stringToDate(String dateStr, String pattern) throws ParseException {
        DateFormat dd = new SimpleDateFormat(pattern);
        return dd.parse(dateStr);
    }

    /**
     * Callbacks for row actions. The topic and id arguments are the post's getId.
     * onItemPinglunClick receives the full reply target plus the typed text, which is null when it
     * is sent without the popup.
     */
    public interface MyOnItemClickListener {
        void onItemDianZanClick(int topic, int position);

        void onItemPinglunClick(int topic, int fromid, int toid, int parentid, String nInputContentText, String to_nickname, String to_head_photo, String fromnickname, String fromhead_photo, int positions);

        void onItemDeleteClick(CommunityCircleBean.ListBean model, int position);

        void onUserHeadImgClick(int id, String nickname);

        void onReportClick(int id);
    }

    /**
     * Must run after a click handler has filled the reply-target fields, since the hint and the
     * final submit both read them.
     */
    private void showPopupcomment() {
        if (popupView == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.comment_popupwindow, null);
        }
        inputComment = popupView.findViewById(R.id.et_discuss);//评论输入框
        // parentid 0 gives a "comment on" hint naming the post author, and any other value gives a
        // "reply to" hint naming the reply's author.
        if (parentid == 0) {
            inputComment.setHint("评论@" + to_nickname);
        } else {
            inputComment.setHint("回复@" + to_nickname);
        }
        inputComment.setFocusable(true);
        inputComment.setFocusableInTouchMode(true);
        inputComment.requestFocus();
        btn_submit = (Button) popupView.findViewById(R.id.btn_confirm);
        rl_input_container = (RelativeLayout) popupView.findViewById(R.id.rl_input_container);//输入框整个布局
        // Waits 200 ms before asking for the keyboard. By then the popup is showing and the input
        // has focus. The task runs on the Timer's own thread, not the main thread. The manager is
        // set at once, as the popup's dismiss may come first.
        mInputManager = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                mInputManager.showSoftInput(inputComment, 0);
            }

        }, 200);
        // Any popup still showing is closed before a new window is built around the same reused
        // popupView.
        if (popupWindow != null) popupWindow.dismiss();

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // A transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action 4 is MotionEvent.ACTION_OUTSIDE, so a touch outside the popup closes it.
                // Returning false still lets the popup handle the event as usual.
                if (event.getAction() == 4) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE lets the window make room for the keyboard so the input stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

        // Hides the keyboard and clears the field, so the next show builds a fresh window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                mInputManager.hideSoftInputFromWindow(inputComment.getWindowToken(), 0); //强制隐藏键盘
                popupWindow = null;
            }
        });

        // Tapping anywhere on the input container, outside a child that takes the click, hides the
        // keyboard and closes the popup.
        rl_input_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputManager.hideSoftInputFromWindow(inputComment.getWindowToken(), 0); //强制隐藏键盘
                popupWindow.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is trimmed, so "  hi " is sent as "hi" and input of spaces only is
                // treated as empty.
                nInputContentText = inputComment.getText().toString().trim(); //输入的内容
                if (nInputContentText != null && !"".equals(nInputContentText)) {
                    // The field is cleared before dismissing, because popupView is reused and
                    // would otherwise show the old text next time.
                    inputComment.setText("");
                    mInputManager.hideSoftInputFromWindow(inputComment.getWindowToken(), 0); //关闭键盘
                    popupWindow.dismiss(); // 消失
                    if (listener != null) {
                        Log.e("youlin1", topic + ">" + fromid + ">" + toid + ">" + parentid + ">" + nInputContentText + ">" + to_nickname + ">" + to_head_photo + ">" + fromnickname + ">" + fromhead_photo + ">" + positions);
                        listener.onItemPinglunClick(topic, fromid, toid, parentid, nInputContentText, to_nickname, to_head_photo, fromnickname, fromhead_photo, positions);
                    }
                } else {
                    // Empty input keeps the popup open and only shows a prompt to enter a comment.
                    UIUtils.showToast("请输入评论内容");
                }
            }
        });
    }
}
