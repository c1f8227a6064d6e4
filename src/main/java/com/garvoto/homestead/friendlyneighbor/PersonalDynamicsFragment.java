/*
 * Shows one user's published posts in a list that does not scroll by itself inside a scroll view,
 * under a header with profile counts and chat and do-not-disturb controls. Pull-to-refresh and
 * load-more ask PersonalDynamicsPresenterImpl for a page, and its getPersonalDynamics callback
 * replaces or appends adapter rows and refills the header. Reply, like and delete taps from the
 * adapter send a request and store the row position in pinglun, dianzan or delete, which the
 * matching success callback reads to change that row locally. Do-not-disturb is RongIM's
 * blacklist, with the selected state of donot_touch_state_iv standing for its current value.
 * Tapping a row stores a copy in DaoManager, opens DynamicCommentActivity for a result, and
 * onActivityResult updates or removes the row from that copy.
 */
package com.garvoto.homestead.friendlyneighbor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.communityactivities.singlechatdetail.SingleDetailBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleListBean;
import com.garvoto.homestead.friendlyneighbor.bean.PersonalDynamicsBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.DynamicCommentActivity;
import com.garvoto.homestead.friendlyneighbor.personal.PersonalDynamicsPresenterImpl;
import com.garvoto.homestead.friendlyneighbor.personal.PersonalDynamicsView;
import com.garvoto.homestead.friendlyneighbor.report.FriendlyneighborReportDialog;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.ObservableScrollView;
import com.garvoto.homestead.widget.WarringPopupWindow;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's item listener, a refresh handler (jumpToTop,
 * refresh) and the row-tap listener.
 */
public class PersonalDynamicsFragment extends QMBaseFragment<PersonalDynamicsPresenterImpl> implements PersonalDynamicsView, CommunityCircleAdapter.MyOnItemClickListener, IFragmentRefreshHandler, AdapterView.OnItemClickListener {
    /**
     * These three are read from AppUtils when the fragment object is built and belong to the
     * logged-in user, not to account_no; token goes with every request, and account and nickname
     * fill local likes and delete requests.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private int account = AppUtils.getUserBean().getId();
    private String nickname = AppUtils.getUserBean().getProfile().getNickname();

    /**
     * The view fields have package access so PersonalDynamicsFragment$$ViewBinder can assign them;
     * they stay null before bind and after unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout_Personal;

    ObservableScrollView personal_scrollview;

    CircleImageView user_headimg;

    TextView user_name;

    TextView user_Signature;

    TextView user_publish;

    TextView user_praise;

    TextView user_reply;

    TextView private_chat_tv;

    TextView donot_touch_state_tv;

    ImageView donot_touch_state_iv;

    LinearLayout personal_head;

    LinearLayout chat_ops;

    private CommunityCircleAdapter mAdapter;
    /**
     * User whose posts are shown; it stays 0 unless getInstance or the arguments set it.
     */
    private int account_no = 0;

    private int limit = 10;
    /**
     * Page number starting at 1: a refresh resets it, load-more raises it before requesting, and
     * onError lowers it again when load-more fails.
     */
    private int page = 1;
    /**
     * Chooses in getPersonalDynamics whether a reply replaces the list or is appended to it.
     */
    private boolean isRefresh = true;
    /**
     * When true, the profile header is hidden and tapping a user's head opens
     * PersonalDynamicsActivity.
     */
    private boolean listOnly = true;
    private boolean isSelf = false;
    private CommunityCircleBean.ListBean.PraiseBean postsPraiseListBean;
    private CommunityCircleBean.ListBean.ReplyBean replyListBean;
    private FriendlyneighborReportDialog dialog;
    /**
     * Adapter positions of the rows whose reply, like or delete request is in flight; the reply
     * and like success callbacks skip the row update while their value is negative.
     */
    private int pinglun = -1;
    private int dianzan = -1;
    private int delete = -1;
    /**
     * Read only once, in initView, so setOnScrollListener must be called before the view is
     * created to take effect.
     */
    private ObservableScrollView.ScrollViewListener scrollViewListener;

    /**
     * Both values go into fields, read in initView, and into the arguments, from which a fragment
     * that the system restores takes them back.
     */
    public static PersonalDynamicsFragment getInstance(int account_no, boolean listOnly) {
        PersonalDynamicsFragment fragment = new PersonalDynamicsFragment();
        fragment.account_no = account_no;
        fragment.listOnly = listOnly;
        Bundle args = new Bundle();
        args.putInt("account_no", account_no);
        args.putBoolean("listOnly", listOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Arguments win over the fields, so a restored fragment gets its values back; a missing
        // key reads as 0 or false.
        if (getArguments() != null) {
            account_no = getArguments().getInt("account_no");
            listOnly = getArguments().getBoolean("listOnly");
        }
        mPresenter = new PersonalDynamicsPresenterImpl(this);
        // isSelf has to be known before initRecyclerView, which picks the adapter mode from it.
        this.isSelf = account_no == AppUtils.getUserBean().getId();
        initRefreshLayout(refreshLayout_Personal, true, true);
        initRecyclerView();
        personal_scrollview.setOnScrollListener(scrollViewListener);
        // Starts as do-not-disturb off until onSingleInfoSuccess reads the real blacklist status.
        donot_touch_state_iv.setSelected(false);
        personal_head.setVisibility(listOnly ? View.GONE : View.VISIBLE);
        if(isSelf){
            // INVISIBLE keeps the space of the chat controls in the layout, unlike GONE.
            chat_ops.setVisibility(View.INVISIBLE);
        }else{
            chat_ops.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_personal_dynamics;
    }

    public void setOnScrollListener(ObservableScrollView.ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    /**
     * Reached from the ViewBinder's listeners; an id other than these two is ignored.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.private_chat:
                // Chats with the Rong id from getAccount, e.g. account_no 42 gives "acc_42", using
                // the displayed name as the title.
                RongIM.getInstance().startPrivateChat(getContext(), getAccount(), user_name.getText().toString());
                break;
            case R.id.donot_touch:
                switchBlackListState();
                break;
        }
    }

    /**
     * The second call replaces the first, so the header ends at half of amount, e.g. 40 gives a
     * translationY of 20.
     */
    public void HeaderTranslate(float amount) {
        personal_head.setTranslationY(-amount);
        personal_head.setTranslationY(amount / 2);
    }

    /**
     * Reads the current state from the icon's selected flag and asks for confirmation; the icon
     * only flips in onSuccess, so a failed call leaves it as it was and shows the error message.
     */
    private void switchBlackListState() {
        boolean isBlack = donot_touch_state_iv.isSelected();
        String tips = isBlack ? "关闭勿扰后，你与对方都能收发对方的聊天消息。"
                : "开启勿扰，你与对方都无法收发对方的聊天消息。";
        String okText = isBlack ? "确定关闭" : "确定开启";
        new YesNoPopupWindow(getLifecycleActivity())
                .setTitleText("提示")
                .setContentText(tips)
                .setOkText(okText)
                .setNoText("下次再说")
                .setButtonShow(3)
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        // isBlack was read when the dialog opened, so OK acts on the state shown
                        // at that moment.
                        if (isBlack)
                            RongIM.getInstance().removeFromBlacklist(getAccount(), new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    UIUtils.showToast("已关闭对用户" + user_name.getText() + "的勿扰模式");
                                    donot_touch_state_iv.setSelected(false);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    UIUtils.showToast(errorCode.getMessage());
                                }
                            });
                        else {
                            RongIM.getInstance().addToBlacklist(getAccount(), new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    UIUtils.showToast("已对用户" + user_name.getText() + "开启勿扰模式");
                                    donot_touch_state_iv.setSelected(true);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    UIUtils.showToast(errorCode.getMessage());
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onNo() {
                    }
                }).show();
    }

    private void initRecyclerView() {
        // Turning off vertical scrolling leaves all scrolling to the outer ObservableScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);
        List<CommunityCircleBean.ListBean> listBeans = new ArrayList<>();
        // The adapter gets mode 3 for one's own posts and mode 1 for someone else's.
        if (isSelf) {
            mAdapter = new CommunityCircleAdapter(this.getContext(), 3, listBeans, R.layout.communitycircle_adapter_layout, this);
        } else {
            mAdapter = new CommunityCircleAdapter(this.getContext(), 1, listBeans, R.layout.communitycircle_adapter_layout, this);
        }
        // RecyclerView does not allow changing stable ids once the adapter has observers, so this
        // has to come before setAdapter.
        mAdapter.setHasStableIds(true);
        mAdapter.setIsShowCommentContents(false);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setIsShowLikeUsers(false);
        mAdapter.setContentClickable(true);
        recyclerView.setAdapter(mAdapter);

        refreshLayout_Personal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh also reloads the single detail, whose callback re-reads the blacklist
                // status.
                isRefresh = true;
                page = 1;
                mPresenter.getPersonalDynamics(account_no, page, limit, token);
                mPresenter.getSingleDetail();
            }
        });

        refreshLayout_Personal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, onError lowers it again,
                // e.g. a failed page 3 goes back to 2, so the next load-more asks for 3 again.
                isRefresh = false;
                page++;
                mPresenter.getPersonalDynamics(account_no, page, limit, token);
            }
        });

        if (refreshLayout_Personal.getRefreshFooter() instanceof ClassicsFooter) {
            // The empty listener makes the footer's title clickable without doing anything.
            refreshLayout_Personal.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Both listeners are set before this, because autoRefresh runs the onRefresh listener and
        // so loads the first page.
        refreshLayout_Personal.autoRefresh();
    }


    @Override
    public void onError(String msg) {
        // The presenter has already shown msg, and also calls this for failed replies, likes,
        // deletes and reports, so only a list request that is still running is finished here.
        if (refreshLayout_Personal == null) return;
        // Load-more is checked first; if neither a load nor a refresh is running, nothing changes.
        if (refreshLayout_Personal.isLoading()) {
            page--;
            refreshLayout_Personal.finishLoadMore(false);
        } else if (refreshLayout_Personal.isRefreshing()) {
            refreshLayout_Personal.finishRefresh(false);
        }
    }

    @Override
    public String getAccount() {
        // Rong user ids are the account number with the "acc_" prefix.
        return "acc_" + account_no;
    }

    @Override
    public void getPersonalDynamics(JsonObject jsonObject) {
        // The TypeToken keeps the generic type, so getData returns a PersonalDynamicsBean.
        BaseBeant<PersonalDynamicsBean> baseBeant = new Gson().fromJson(jsonObject, new TypeToken<BaseBeant<PersonalDynamicsBean>>() {
        }.getType());
        PersonalDynamicsBean personalDynamicsBean = baseBeant.getData();

        if (isRefresh) {
            mAdapter.refresh(personalDynamicsBean.getPublish());
            mAdapter.notifyDataSetChanged();
            // The views are nulled by unbind, so a reply that arrives after the layout is gone
            // stops here, after the adapter has been updated but before the header is filled.
            if (refreshLayout_Personal == null) return;
            refreshLayout_Personal.finishRefresh();
            refreshLayout_Personal.resetNoMoreData();

        } else {
            if (refreshLayout_Personal == null) return;
            // An empty page ends load-more through finishLoadMoreWithNoMoreData until the next
            // refresh calls resetNoMoreData; page stays raised.
            if (personalDynamicsBean.getPublish().size() == 0) {
                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                refreshLayout_Personal.finishLoadMoreWithNoMoreData();
            } else {
                for (int i = 0; i < personalDynamicsBean.getPublish().size(); i++) {
                }
                mAdapter.loadMore(personalDynamicsBean.getPublish());
                refreshLayout_Personal.finishLoadMore();
            }
        }
        // The header is filled again from every page that arrives, not only from the first.
        init(personalDynamicsBean);
    }

    private void init(PersonalDynamicsBean bean) {
        Glide.with(this).load(bean.getDetails().getHead_photo()).into(user_headimg);
        user_name.setText(bean.getDetails().getNickname());
        user_Signature.setText(bean.getDetails().getSignature());
        // The counts are ints, joined to "" to make text.
        user_publish.setText("" + bean.getDetails().getPublish_count());
        user_praise.setText("" + bean.getDetails().getPraise_count());
        user_reply.setText("" + bean.getDetails().getReply_count());
    }

    @Override
    public void onItemPinglunClick(int bean_id, int from_id, int to_id, int parent_id, String content, String to_nickname, String to_head_photo, String from_nickname, String from_head_photo, int position) {
        mPresenter.addPostsReply(bean_id + "", parent_id + "", content, token);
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
        // Appends the pending reply to the row and raises its count, e.g. 4 replies become 5.
        if (pinglun >= 0) {
            CommunityCircleBean.ListBean listBean = mAdapter.get(pinglun);
            int pinglun_count = listBean.getReply_count();
            listBean.getReply().add(replyListBean);
            listBean.setReply_count(pinglun_count + 1);
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyListDataSetChanged();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        }
    }

    @Override
    public void onItemDianZanClick(int bean_id, int position) {
        // Whether this is a like or an unlike is decided only in addPostsPraiseSuccess.
        mPresenter.addPostsPraise(bean_id + "", token);
        postsPraiseListBean = new CommunityCircleBean.ListBean.PraiseBean();
        postsPraiseListBean.setAccount_id(account);
        postsPraiseListBean.setNickname(nickname);
        dianzan = position;
    }

    @Override
    public void addPostsPraiseSuccess(JsonObject jsonObject) {
        // Toggles the current user's like on the row: if the user's id is in the praise list, it
        // is removed there and the count drops by 1, otherwise the pending PraiseBean is added and
        // the count rises by 1. E.g. ids [7, 12] with user 12 removes index 1 and 2 becomes 1;
        // user 5 is appended and 2 becomes 3.
        boolean dianzan_flag = true;
        int account_id = AppUtils.getUserBean().getId();
        if (dianzan >= 0) {
            CommunityCircleBean.ListBean listBean = mAdapter.get(dianzan);
            List<CommunityCircleBean.ListBean.PraiseBean> listBeanList = listBean.getPraise();
            int account_index = 0;
            if (listBeanList.size() > 0) {
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (account_id == listBeanList.get(i).getAccount_id()) {
                        account_index = i;
                        dianzan_flag = false;
                        break;
                    }
                }
                if (dianzan_flag) {
                    listBeanList.add(postsPraiseListBean);
                    listBean.setPraise_count(listBean.getPraise_count() + 1);
                } else {
                    listBean.getPraise().remove(account_index);
                    listBean.setPraise_count(listBean.getPraise_count() - 1);
                }
            } else {
                // An empty list is handled like the not-found case.
                listBean.getPraise().add(postsPraiseListBean);
                listBean.setPraise_count(listBean.getPraise_count() + 1);
            }
            mAdapter.notifyItemChanged(dianzan);
            // Reset so that another success without a new tap changes no row.
            dianzan = -1;
        }
    }

    @Override
    public void onItemDeleteClick(CommunityCircleBean.ListBean listBean, int position) {

        // The position is stored only when OK is tapped, so cancelling leaves delete unchanged.
        new WarringPopupWindow(getLifecycleActivity())
                .setTitleText("提示")
                .setContentText(Html.fromHtml("你确定要<font color=\"#ff0000\">删除</font>这条动态吗？"))
                .setOkText("确定")
                .setNoText("取消")
                .setButtonShow(3)
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        delete = position;
                        // Sends the logged-in account and the id of the post at that position.
                        mPresenter.deletePosts(token, "" + account, "" + mAdapter.get(position).getId());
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
    public void deletePostsSuccess(JsonObject jsonObject) {
        // Removes the row recorded when OK was tapped.
        mAdapter.remove(delete);
    }

    @Override
    public void onUserHeadImgClick(int account_no, String head_photo) {
        // The account_no parameter hides the field here, so the tapped user's number goes into the
        // intent.
        if (listOnly) {
            Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
            intent.putExtra("account_no", account_no);
            startActivity(intent);
        }
    }

    @Override
    public void onReportClick(int topic) {
        // The dialog object is kept in a field so that onReport can dismiss it once the report
        // succeeds.
        dialog = new FriendlyneighborReportDialog(getContext());
        dialog.setOnClickBottomListener(new FriendlyneighborReportDialog.OnClickBottomListener() {
            @Override
            public void onItemClick(int reportId, int position) {
                // The report id is shifted down by one before sending, e.g. id 2 is sent as "1".
                mPresenter.onReport(topic + "", (reportId - 1) + "");
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

        WindowManager m = getLifecycleActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = d.getHeight();   //高度设置为屏幕
        p.width = d.getWidth();    //宽度设置为屏幕
        p.dimAmount = 0.1f;      //设置背景透明度，0.0-1.0  0表示透明，1表示全暗
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void onReport(JsonObject jsonObject) {
        UIUtils.showToast("举报成功");
        // The null check covers a report success arriving when no dialog was ever created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private SingleDetailBean singleDetailBean;
    @Override
    public void onSingleInfoSuccess(JsonObject jsonObject) {
        // Each single-detail success, so each refresh, is followed by a new blacklist status query
        // for the shown user.
        singleDetailBean = GsonUtil.jsonToBean(jsonObject, BaseBean.class).getData(SingleDetailBean.class);
        RongIM.getInstance().getBlacklistStatus(getAccount(), new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // status value 0 means the user is on the blacklist
                boolean selected = (blacklistStatus.getValue() == 0);
                donot_touch_state_iv.setSelected(selected);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                UIUtils.showToast(errorCode.getMessage());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint change is passed on only while resumed, and onResume and onPause pass it on only
        // while the hint is true, so both pager switches and lifecycle changes reach
        // onVisibilityChangedToUser.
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
     * Sends the change to visibleToUser or inVisibleToUser, both empty here.
     */
    public void onVisibilityChangedToUser(boolean isVisible) {
        if (isVisible) {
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
        // Moves the list back to its first row.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh() {
        // Starts the same path as a pull: page 1, then the single detail.
        refreshLayout_Personal.autoRefresh();
    }

    /**
     * Request code that ties the launch in onItemClick to its handling in onActivityResult.
     */
    private static int RC_COMMUNITY_CIRCLE_CONTENT_MODIFICATION = 9600;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for this request code and a tapped row; the guards below give up if the
        // adapter is gone or the row index is past the end of the list.
        if (requestCode == RC_COMMUNITY_CIRCLE_CONTENT_MODIFICATION && showingItemIndex >= 0) {
            if (mAdapter == null) return;
            if (showingItemIndex >= mAdapter.getItemCount()) return;
            CommunityCircleBean.ListBean showingItem = mAdapter.get(showingItemIndex);
            // Reads back the copy that onItemClick stored, with the same 3.
            CommunityCircleListBean listBean = DaoManager.getInstance().queryCircleById(null, showingItem.getId(), 3);
            // A "deleted" extra wins over the result code: the stored copy and the row are both
            // removed.
            boolean isDeleted = data != null && data.getBooleanExtra("deleted", false);
            if (isDeleted) {
                DaoManager.getInstance().deleteCircleById(listBean);
                mAdapter.remove(showingItemIndex);
                mAdapter.notifyItemRemoved(showingItemIndex);
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra reads as 0; the row is refilled from the stored copy only
                    // when bean_id is 0 and a copy was found.
                    int id = data == null ? 0 : data.getIntExtra("bean_id", 0);
                    if (id == 0 && listBean != null) {
                        listBean.fillTo(showingItem);
                        mAdapter.notifyItemChanged(showingItemIndex);
                    }
                }
            }
            // Reset so that a later result with no new tap changes no row.
            showingItemIndex = -1;
        }
    }

    private int showingItemIndex = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is kept until onActivityResult, and the copy stored with 3 is what that method
        // reads back.
        showingItemIndex = position;
        CommunityCircleBean.ListBean listBean = mAdapter.get(position);
        CommunityCircleListBean circleListBean = new CommunityCircleListBean(listBean, 3);
        DaoManager.getInstance().putTempCircle(null, circleListBean);
        DynamicCommentActivity.openIt(this, listBean.getId(), false, RC_COMMUNITY_CIRCLE_CONTENT_MODIFICATION);
    }
}
