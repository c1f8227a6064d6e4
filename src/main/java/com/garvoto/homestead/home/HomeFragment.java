/*
 * Drives the home screen: it resolves a community id from the stored login, asks the presenter for
 * home data and site links, and fills the banner, card stack, notice marquee, activity, news and
 * vote sections from the HomeBean passed to getUserSuccess. The activity, news and vote lists are
 * handed to their adapters once, so each refresh clears and refills them in place and then
 * notifies the adapter. Pull-to-refresh repeats the two presenter requests with the current
 * community_id, and showing the fragment again, a matching system broadcast or joining a group
 * call autoRefresh on the refresh layout. Two broadcast receivers keep the unread badge in sync
 * and are unregistered in onDestroy. Taps on cards, shortcuts and bound views start other
 * activities or switch MainActivity's tab.
 */
package com.garvoto.homestead.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.SysWebsitesBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.chat.CommunityChatFragment;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.home.adapter.HomeFunctionAdapter;
import com.garvoto.homestead.home.adapter.HomeHuoDongAdapter;
import com.garvoto.homestead.home.adapter.HomeTuanGouAdapter;
import com.garvoto.homestead.home.adapter.HomeVoteAdapter;
import com.garvoto.homestead.home.adapter.HomeXinWenAdapter;
import com.garvoto.homestead.home.bean.AdvertisementBean;
import com.garvoto.homestead.home.bean.BannerBean;
import com.garvoto.homestead.home.bean.CardsBean;
import com.garvoto.homestead.home.bean.EstateListBean;
import com.garvoto.homestead.home.bean.HomeBean;
import com.garvoto.homestead.home.bean.HomeFunctionBean;
import com.garvoto.homestead.home.bean.HomeHuoDongBean;
import com.garvoto.homestead.home.bean.HomeTuanGouBean;
import com.garvoto.homestead.home.bean.HomeXinWenBean;
import com.garvoto.homestead.home.bean.VoteActivityBean;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.home.warrantycomplaints.WarrantyComplaintsActivity;
import com.garvoto.homestead.login.registeridentity.RegisterIdentityActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.mine.property_payment.PropertyPaymentActivity;
import com.garvoto.homestead.mine.property_payment.bill_details.BillDetailsActivity;
import com.garvoto.homestead.shop.ShopFragment;
import com.garvoto.homestead.util.GlideRoundedCornersTransform;
import com.garvoto.homestead.widget.CardGroupView;
import com.garvoto.homestead.widget.ImageDialog;
import com.garvoto.homestead.widget.MyMarqueeView;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.RechargeSaveQRCodePopWindow;
import com.garvoto.homestead.widget.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * HomeView lets the presenter deliver results here, and HuoDongOnItemClickListener lets the
 * activity adapter ask this fragment to join an activity.
 */
public class HomeFragment extends QMBaseFragment<HomePresenterImpl> implements HomeView , HomeHuoDongAdapter.HuoDongOnItemClickListener {
    /**
     * Both receivers are registered together in initView, and only when a Context is available;
     * onDestroy takes a non-null broadcastReceiver as the sign that both need unregistering.
     */
    private BroadcastReceiver broadcastReceiver, noticeCountReceiver;
    /**
     * The fields from here to home_vote_rev are assigned by the ButterKnife binder and are null
     * before it binds and after it unbinds.
     */
    LinearLayout home_topbar;
    TextView home_address;     //home界面中 房屋地址
    FrameLayout home_information;     //home界面中 通知界面按钮
    ImageView home_information_new;     //home界面中通知中有数字出现
    SmartRefreshLayout home_refreshLayout;    //home中 SmartRefreshLayout
    XBanner home_xBanner;              //home的顶部banner
    FrameLayout fl_ad_layout;
    CardGroupView home_card;                  //home中的卡片
    RecyclerView home_function;          //home中的 功能列表
    MyMarqueeView home_marqueeView; //home中的 通知
    RecyclerView home_huodong;            //home活动 RecyclerView布局
    RecyclerView home__tuangou;           //home中的团购 RecyclerView布局
    RecyclerView home_xinwen;          //home中的新闻 RecyclerView布局
    LinearLayout home_vote_ll;

    RecyclerView home_vote_rev;   //投票

    /**
     * Adapters keep references to the activity, news and vote lists, so those lists must be
     * cleared and refilled in place; assigning a new list would leave the adapter showing the old
     * one. homeFunctionBeanList is the exception, because initFunction rebuilds it together with a
     * fresh adapter.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private List<CardsBean> cardsBeanList = new ArrayList<>();
    private List<HomeFunctionBean> homeFunctionBeanList = new ArrayList<>();
    private List<HomeHuoDongBean> homeHuoDongBeanList = new ArrayList<>();
    private List<HomeTuanGouBean> homeTuanGouBeanList = new ArrayList<>();
    private List<HomeXinWenBean> homeXinWenBeanList = new ArrayList<>();
    private List<VoteActivityBean> voteActivityBeans = new ArrayList<>();

    private BannerBean bannerBean;
    private HomeBean homeBean;
    private CardsBean cardsBean;
    private HomeFunctionBean homeFunctionBean;
    private HomeHuoDongBean homeHuoDongBean;
    private HomeTuanGouBean homeTuanGouBean;
    private HomeXinWenBean homeXinWenBean;
    private SysWebsitesBean sysWebsitesBean;
    private HomeVoteAdapter homeVoteAdapter;

    private HomeFunctionAdapter homeFunctionAdapter;
    private HomeHuoDongAdapter homeHuoDongAdapter;
    private HomeTuanGouAdapter homeTuanGouAdapter;
    private HomeXinWenAdapter homeXinWenAdapter;
    /**
     * Stays -1 when the login has no estate. It is sent as a string to getUser and as an int to
     * getWebsites, and getUserSuccess may re-resolve it for later refreshes.
     */
    private int community_id = -1;
    private int unreadNoticeCount = 0;      //未读通知
    /**
     * Cleared after the first advertisement dialog, so later home data for the same fragment
     * instance does not show it again.
     */
    private boolean guanggao = true;               //广告是否弹窗,只弹窗一次

    /**
     * Number of cards the load-more callback treats as already added, so it knows where the next
     * batch starts.
     */
    private int cardnumb = 0;


    /**
     * Rebuilt from bannerBeanList in initBanner each time home data arrives and passed to XBanner
     * as its data, so image order matches the banner beans.
     */
    List<String> imgesUrl = new ArrayList<>();

    @Override
    public int bindingLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // An estate id of 0 takes the community from getLast_community, and any other id takes the
        // estate's own community id. With no estate at all, community_id stays -1.
        if (AppUtils.getLoginBean().getEstate() != null) {
            if (AppUtils.getLoginBean().getEstate().getId() == 0) {
                community_id = AppUtils.getLoginBean().getLast_community();
            } else {
                community_id = AppUtils.getLoginBean().getEstate().getCommunity().getId();
            }
        }
        // Moving the top bar down by the status bar height keeps it below the system status bar;
        // the cast requires home_topbar's parent to be a FrameLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) home_topbar.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);

        home_topbar.setLayoutParams(params);

        // The presenter must exist before the two requests below; their results come back through
        // getUserSuccess and getWebsitesSuccess or getWebsitesError.
        mPresenter = new HomePresenterImpl(this);
        homeBean = new HomeBean();
        homeHuoDongBean = new HomeHuoDongBean();
        homeTuanGouBean = new HomeTuanGouBean();
        homeXinWenBean = new HomeXinWenBean();


        mPresenter.getUser(community_id + "");
        mPresenter.getWebsites(community_id);

        initRefreshLayout(home_refreshLayout, false, true);

        // The adapters are attached here, before any data arrives, because getUserSuccess only
        // refills their lists and calls notifyDataSetChanged on them.
        initHuoDong();
        initXinWen();

        initVote();


        home_xBanner.setVisibility(View.VISIBLE);
        // fl_ad_layout starts hidden, and nothing else in this class shows it.
        fl_ad_layout.setVisibility(View.GONE);

        //获取通知广播
        Context context = getContext();
        if (context != null) {
            //系统通知Broadcast
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // onReceive may run while the fragment has no activity, so the badge change is
                    // posted to the UI thread only when an activity exists.
                    Activity activity = getLifecycleActivity();
                    final int unread_count = intent.getIntExtra("unread_count", 0);
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                home_information_new.setVisibility(unread_count <= 0 ? View.GONE : View.VISIBLE);
                            }
                        });
                    }

                    // A notification whose title equals this exact literal also starts an
                    // automatic refresh, so home data is reloaded.
                    if ("房产审核".equals(intent.getStringExtra("title"))) {
                        refreshLayout.autoRefresh();
                    }
                }
            };
            // Registered on the context rather than through LocalBroadcastManager, so it receives
            // broadcasts sent system-wide with this action.
            context.registerReceiver(broadcastReceiver, new IntentFilter("com.garvoto.homstead.ACTION.NOTIFICATION"));

            //信息通知消息
            LocalBroadcastManager.getInstance(context).registerReceiver(noticeCountReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The local broadcast carries the unread count; it is stored before
                    // updateUnreadNoticeShow reads it.
                    unreadNoticeCount = intent.getIntExtra("unread_count", 0);
                    updateUnreadNoticeShow();
                }
            }, new IntentFilter("android.intent.action.HOME_NOTICE_COUNT"));
        }
    }

    /**
     * 更新未读消息数
     */
    private void updateUnreadNoticeShow() {
        // Zero or negative counts hide the badge, and any positive count such as 3 shows it.
        home_information_new.setVisibility(unreadNoticeCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds at most the first five cards: with 8 cards, cards 0 to 4 are added and cardnumb becomes
     * 5, while with 4 cards all four are added and cardnumb is left unchanged.
     */
    private void initCard() {
        if (cardsBeanList != null || cardsBeanList.size() > 0) {
            if (cardsBeanList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    home_card.addView(getCard(cardsBeanList.get(i)));
                }
                cardnumb = 5;
            } else {
                for (int i = 0; i < cardsBeanList.size(); i++) {
                    home_card.addView(getCard(cardsBeanList.get(i)));
                }
            }
        }

        home_card.setLoadSize(1);
        // With more than five cards, each load continues from cardnumb in batches of up to five.
        // For 12 cards, after the initial 5 the next call adds 5 to 9 (cardnumb 10) and the next
        // adds 10 and 11 (cardnumb 12). Once cardnumb reaches the size, the next call adds cards 0
        // to 2 again and sets cardnumb to 3. With five or fewer cards, every call adds the whole
        // list again.
        home_card.setLoadMoreListener(new CardGroupView.LoadMore() {
            @Override
            public void load() {
                if (cardsBeanList.size() > 5) {       //有五张以上的卡片
                    if (cardsBeanList.size() > cardnumb) {   //卡片的长度大于加载进来的卡片的长度
                        if (cardsBeanList.size() - cardnumb > 5) {  //有超过五张以上的没有加载进来
                            for (int i = cardnumb; i < cardnumb + 5; i++) {
                                home_card.addView(getCard(cardsBeanList.get(i)));
                            }
                            cardnumb += 5;
                        } else {
                            for (int i = cardnumb; i < cardsBeanList.size(); i++) {//将未添加进来卡片全部添加进来
                                home_card.addView(getCard(cardsBeanList.get(i)));
                                cardnumb++;
                            }
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            home_card.addView(getCard(cardsBeanList.get(i)));
                            cardnumb = 3;
                        }
                    }

                } else {
                    for (int i = 0; i < cardsBeanList.size(); i++) {//将未添加进来卡片全部添加进来
                        home_card.addView(getCard(cardsBeanList.get(i)));
                    }
                }
            }
        });

        home_card.setLeftOrRightListener(new CardGroupView.LeftOrRight() {
            @Override
            public void leftOrRight(boolean leftOrRight) {
            }
        });


    }

    /**
     * Inflates one card, hides the examine/repair, greet and pay sections, then shows and fills
     * the section that matches cardsBean.getType(). The add-house section is not hidden first, so
     * for other types its visibility comes from the layout. The greet, feedback, estate and bill
     * types read getAlert(), so it must be non-null for them.
     */
    private View getCard(CardsBean cardsBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_home_card, null);

        LinearLayout add_home_ll = view.findViewById(R.id.card_add_home_ll);
        LinearLayout examine_repair_ll = view.findViewById(R.id.card_examine_repair);
        examine_repair_ll.setVisibility(View.GONE);
        LinearLayout greet_ll = view.findViewById(R.id.card_greet);
        greet_ll.setVisibility(View.GONE);
        LinearLayout pay_ll = view.findViewById(R.id.card_pay_ll);
        pay_ll.setVisibility(View.GONE);

        switch (cardsBean.getType()) {
            case "addHouse"://添加房产
                add_home_ll.setVisibility(View.VISIBLE);
                TextView add_home_tv = view.findViewById(R.id.card_add_home_tv);
                add_home_tv.setText(cardsBean.getTopic());
                add_home_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), RegisterIdentityActivity.class));
                    }
                });
                ((TextView) view.findViewById(R.id.card_add_home_hit)).setText(cardsBean.getContent());
                break;
            case "longSee"://有邻好
            case "greet"://有招呼
            case "group"://有群聊
                greet_ll.setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.card_greet_home)).setText(cardsBean.getHint());
                ((TextView) view.findViewById(R.id.card_greet_greet)).setText(cardsBean.getContent());
                ((TextView) view.findViewById(R.id.card_greet_type)).setText(cardsBean.getAlert().getStatus());
                ((TextView) view.findViewById(R.id.card_greet_type_hit)).setText(cardsBean.getAlert().getTips());

                // The tap target depends on the card type: longSee and greet switch MainActivity's
                // selected tab, and group switches to the chat fragment and opens
                // MyActivitiesActivity with 2. All of these go through the static
                // MainActivity.mainActivity reference.
                view.findViewById(R.id.card_greet_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("longSee".equals(cardsBean.getType())) {
                            FriendlyNeighborFragment friendlyNeighborFragment = new FriendlyNeighborFragment();
                            MainActivity.mainActivity.switchFragment(friendlyNeighborFragment);
                            MainActivity.mainActivity.setSelectedView(R.id.main_friendly_neighbor);
                        } else if ("greet".equals(cardsBean.getType())) {
                            ShopFragment shopFragment = new ShopFragment();
                            MainActivity.mainActivity.switchFragment(shopFragment);
                            MainActivity.mainActivity.setSelectedView(R.id.main_shop);
                        }
                        switch (cardsBean.getType()) {
                            case "greet"://有招呼
                                ShopFragment shopFragment = new ShopFragment();
                                MainActivity.mainActivity.switchFragment(shopFragment);
                                MainActivity.mainActivity.setSelectedView(R.id.main_shop);
                                break;
                            case "longSee"://有邻好
                                FriendlyNeighborFragment friendlyNeighborFragment = new FriendlyNeighborFragment();
                                MainActivity.mainActivity.switchFragment(friendlyNeighborFragment);
                                MainActivity.mainActivity.setSelectedView(R.id.main_friendly_neighbor);
                                break;
                            case "group"://有群聊
                                MainActivity.mainActivity.switchFragment(CommunityChatFragment.class.getName());
                                MyActivitiesActivity.openIt(getContext(), 2);
                                break;
                        }

                    }
                });
                break;
            case "feedback"://维修
            case "estate"://房子人员审核
                examine_repair_ll.setVisibility(View.VISIBLE);
                TextView home_address = view.findViewById(R.id.card_home_address);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's minimum size; only estate cards get the icon.
                Drawable drawable = getResources().getDrawable(R.drawable.home_card_home_img2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if ("estate".equals(cardsBean.getType()))
                    home_address.setCompoundDrawables(drawable, null, null, null);
                home_address.setText(cardsBean.getHint());
                ((TextView) view.findViewById(R.id.card_examine_repair_type)).setText(cardsBean.getTopic());
                ((TextView) view.findViewById(R.id.card_examine_repair_type_hit)).setText(cardsBean.getContent());
                ((TextView) view.findViewById(R.id.card_examine_repair_state)).setText(cardsBean.getAlert().getStatus());
                ((TextView) view.findViewById(R.id.card_examine_repair_state_hit)).setText(cardsBean.getAlert().getTips());
                ((ImageView) view.findViewById(R.id.card_examine_repair_call)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only opens the dialer with the alert's mobile number filled
                        // in, and the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cardsBean.getAlert().getMobile() + ""));
                        startActivity(intent);
                    }
                });
                break;
            case "bill"://账单
                pay_ll.setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.card_pay_home)).setText(cardsBean.getHint());
                ((TextView) view.findViewById(R.id.card_pay_type)).setText(cardsBean.getTopic());
                ((TextView) view.findViewById(R.id.card_pay_money)).setText(cardsBean.getContent());
                ((TextView) view.findViewById(R.id.card_pay_go_money)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), BillDetailsActivity.class);
                        // The alert's id is passed as the "bill_id" extra, which
                        // BillDetailsActivity receives.
                        intent.putExtra("bill_id", cardsBean.getAlert().getId());
                        startActivity(intent);
                    }
                });
                break;
        }

        // These five shortcut views exist in every card layout, and each gets the same handler,
        // which branches on the view id.
        int[] resIds = new int[]{R.id.card_face, R.id.card_repair, R.id.card_vehicle, R.id.card_pay, R.id.card_service};
        for (int id : resIds) {
            cardItem(view.findViewById(id));
        }
        return view;
    }

    private void cardItem(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.card_face://人脸录入
                        startActivity(new Intent(getContext(), FaceManagerActivity.class));
                        break;
                    case R.id.card_repair://业主报修
                        // The repair screen opens only when AppUtils.isEstate() is true; otherwise
                        // the tap does nothing.
                        if (AppUtils.isEstate()) {
                            startActivity(new Intent(getContext(), WarrantyComplaintsActivity.class));
                        }
                        break;
                    case R.id.card_vehicle://车辆管理
                        startActivity(new Intent(getContext(), CarNumberManagerActivity.class));
                        break;
                    case R.id.card_pay://点我缴费
                        final UserBean userBean = AppUtils.getUserBean();
                        boolean havePayCode = false;
                        // Only a user whose house belongs to community id 272 gets the QR code
                        // popup instead of the payment screen; hasEstate is checked before
                        // getEstate is read.
                        if (userBean != null && userBean.hasEstate() && userBean.getEstate().getCommunity().getId() == 272) {
                            RechargeSaveQRCodePopWindow.show(getContext(), v);
                            havePayCode = true;
                        }
                        if (!havePayCode) {
                            startActivity(new Intent(getContext(), PropertyPaymentActivity.class));
                        }
                        break;
                    case R.id.card_service: // 家政服务
                        // Without an estate, a notice popup is shown if an activity is attached,
                        // and return skips the service link.
                        if (!AppUtils.isEstate()) {
                            if (getLifecycleActivity() != null)
                                PopupHelper.noticeNoEstate(getLifecycleActivity());
                            return;
                        }

                        // The link is empty after getWebsitesError, which sets sysWebsitesBean to
                        // null, or when the site data has no convenience link; in both cases the
                        // tap does nothing.
                        String convenience = sysWebsitesBean == null ? "" : sysWebsitesBean.getConvenience();
                        if (!TextUtils.isEmpty(convenience)) {
                            WebpagePreviewActivity.gotoActivity(getContext(), "家政服务", convenience, 1001);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is still attached in onDestroy, so getContext() returns the context that
        // registered the receivers in initView.
        if (broadcastReceiver != null) {
            getContext().unregisterReceiver(broadcastReceiver);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(noticeCountReceiver);
        }
    }

    @Override
    public void getUserSuccess(HomeBean homeBean) {
        this.homeBean = homeBean;
        // Banner beans are copied into the list that initBanner and the banner click handler both
        // index, so a click position maps to the bean whose image was shown.
        bannerBeanList.clear();
        bannerBeanList.addAll(this.homeBean.getBrand());

        AppUtils.saveHomeBean(this.homeBean);

        UserBean user = AppUtils.getUserBean();

        // If the stored user has no house or its community has no name, the address falls back to
        // the login bean. community_id is also re-resolved here for the next refresh.
        if (user.getEstate() == null || user.getEstate().getCommunity().getName() == null) {
            LoginBean loginBean = AppUtils.getLoginBean();
            if (loginBean.getEstate() != null) {
                if (loginBean.getEstate().getId() == 0) {
                    community_id = loginBean.getLast_community();
                    home_address.setText(loginBean.getLast_store_community().getName());
                } else {
                    community_id = loginBean.getEstate().getCommunity().getId();
                    home_address.setText(loginBean.getEstate().getCommunity().getName());
                }
            }
        } else {
            home_address.setText(user.getEstate().getCommunity().getName());
        }

        initBanner();

        // Cards are rebuilt only when the list is present; a null card list leaves the previous
        // cards on screen.
        if (this.homeBean.getCards() != null) {
            cardsBeanList.clear();
            cardsBeanList.addAll(this.homeBean.getCards());
            home_card.removeAllCard();
            initCard();
        }

        initNoticeWithNoData();

        homeHuoDongBeanList.clear();
        homeHuoDongBeanList.addAll(this.homeBean.getActivity());
        homeHuoDongAdapter.notifyDataSetChanged();

        homeXinWenBeanList.clear();
        homeXinWenBeanList.addAll(this.homeBean.getNews());
        homeXinWenAdapter.notifyDataSetChanged();


        // Both the refresh and load-more states are ended whether or not the user started a pull.
        refreshCompleted();
        loadMoreCompleted();

        // Only the first advertisement in the list is shown, and only while guanggao is still
        // true.
        if (this.homeBean.getDialog() != null && this.homeBean.getDialog().size() > 0) {
            List<AdvertisementBean> advertisementBeans = new ArrayList<>();
            advertisementBeans.addAll(this.homeBean.getDialog());
            if (guanggao) {
                new ImageDialog(getContext(), advertisementBeans.get(0).getMedia_link(), "", advertisementBeans.get(0).getTarget_link(), 1).show();
                guanggao = false;
            }
        }


        //投票模块
        List<VoteActivityBean> voteTips = new ArrayList<>();

        // The vote section is hidden when the list is missing or empty, or when the first item's
        // title is empty or null. For example, two votes whose first title is "" stay hidden even
        // if the second has a title. Otherwise the adapter's list is refilled and the section is
        // shown.
        if (this.homeBean.getVoteActivity() == null || this.homeBean.getVoteActivity().size() == 0) {
            home_vote_ll.setVisibility(View.GONE);
        } else {
            voteTips.clear();
            voteTips.addAll(this.homeBean.getVoteActivity());
            if ("".equals(voteTips.get(0).getTitle()) || voteTips.get(0).getTitle() == null) {
                home_vote_ll.setVisibility(View.GONE);
            } else {
                voteActivityBeans.clear();
                voteActivityBeans.addAll(this.homeBean.getVoteActivity());
                homeVoteAdapter.notifyDataSetChanged();
                home_vote_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getEstateListSuccess(EstateListBean estateListBean) {
        // The estate list itself is not read; its arrival only opens MyHouseActivity with type 2.
        Intent intent = new Intent(getLifecycleActivity(), MyHouseActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }


    @Override
    public void joinTheActivity(int id, String title, int member_num) {
        // The activity's id, title and member count are stored so that joinGroupSuccess can open
        // the conversation once the presenter reports success.
        mPresenter.joinTheActivity(id);
        activityId = id;
        activityTitle = title;
        memNum = member_num;

    }

    private int activityId;
    private String activityTitle = "";
    private int memNum = 0;

    @Override
    public void joinGroupSuccess() {
        // The activity id is used as the group id and as both conversation ids.
        MyApp.setGroupId(activityId + "");
        ConversationActivity.chat(getLifecycleActivity(), activityId + "", activityTitle, activityId
                + "", memNum);

        // Joining changes the home data, so the page is reloaded through autoRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getWebsitesSuccess(SysWebsitesBean sysWebsitesBean) {
        // Success and error both rebuild the function row; the third entry depends on
        // SysWebsitesBean.getMiniAppId, which gets the bean even when it is null.
        this.sysWebsitesBean = sysWebsitesBean;
        initFunction();
    }

    @Override
    public void getWebsitesError(String error) {
        this.sysWebsitesBean = null;
        initFunction();
    }

    private void toWebPage(String title, String url) {
        WebpagePreviewActivity.gotoActivity(getContext(), title, url, 1001);
    }

    public void onClickView(View view) {
        int id = view.getId();
        UserBean user = AppUtils.getUserBean();
        switch (id) {
            case R.id.home_address:
                // Tapping the address requests the estate list, and getEstateListSuccess then
                // opens MyHouseActivity.
                mPresenter.getEstateList(AppUtils.getToken());
                break;
            case R.id.home_information://系统消息
                // The badge is hidden right away because the notice screen is being opened.
                home_information_new.setVisibility(View.GONE);
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
            case R.id.home_huodong_see://查看全部活动
                // Viewing all activities needs an estate with a non-zero id; otherwise a toast is
                // shown and nothing opens.
                if (user.getEstate() != null) {
                    if (user.getEstate().getId() == 0) {
                        UIUtils.showToast("请先关联房产");
                        return;
                    } else {
                        MyActivitiesActivity.openIt(getContext(), 2);
                    }
                } else {
                    UIUtils.showToast("请先关联房产");
                    return;
                }
                break;
        }
    }

    private void initBanner() {
        home_xBanner.setPageTransformer(Transformer.Rotate);
        // setOutlineProvider exists only from Lollipop on, so older versions keep the banner's
        // default outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上设置轮播圆角轮廓
            home_xBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 100);
                }
            });
        }

        //设置广告图片点击事件
        home_xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes bannerBeanList, whose order matches imgesUrl because both come
                // from the same list.
                String title = bannerBeanList.get(position).getTitle();
                String url = bannerBeanList.get(position).getTarget_link();
                toWebPage(title, url);
            }
        });

        home_xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .optionalTransform(new GlideRoundedCornersTransform(10F, GlideRoundedCornersTransform.CornerType.ALL));
                // model is one of the URL strings from imgesUrl, and Glide is bound to the
                // fragment's activity for this load.
                Glide.with(getLifecycleActivity()).load((String) model).apply(options).into((ImageView) view);
            }
        });

        // Clearing first makes each refresh replace the banner images instead of appending to
        // them.
        imgesUrl.clear();
        String[] imgs = new String[]{"http://files.example/2020-04-15 17.58.11.jpg", "http://files.example/2020-04-15 17.57.55.jpg", "http://banner.example/defaultBanner3.jpg"};
        for (int i = 0; i < bannerBeanList.size(); i++) {
            imgesUrl.add(bannerBeanList.get(i).getMedia_link());
        }
        home_xBanner.setData(imgesUrl, null);
        home_xBanner.setVisibility(View.VISIBLE);
    }

    private void initFunction() {
        // Site data can arrive after the fragment is detached, and getResources would throw then,
        // so nothing is built unless the fragment is added.
        if (!isAdded()) return;
        // The row always holds five entries in a fixed order, and each call makes a new list and a
        // new adapter.
        homeFunctionBeanList = new ArrayList<>();
        HomeFunctionBean buyHouse = new HomeFunctionBean();
        buyHouse.setLocalImg(getResources().getDrawable(R.drawable.function_guanjia));
        buyHouse.setText("买房卖房");
        homeFunctionBeanList.add(buyHouse);
        HomeFunctionBean health = new HomeFunctionBean();
        health.setLocalImg(getResources().getDrawable(R.drawable.function_jiankang));
        health.setText("社区健康");
        homeFunctionBeanList.add(health);
        HomeFunctionBean community = new HomeFunctionBean();
        if (TextUtils.isEmpty(SysWebsitesBean.getMiniAppId(sysWebsitesBean))) {//无小程序
            community.setText("社区活动");
            community.setLocalImg(getResources().getDrawable(R.drawable.function_huodong));
        } else { //有小程序
            community.setText("社区团购");
            community.setLocalImg(getResources().getDrawable(R.drawable.function_tuangou));
        }
        homeFunctionBeanList.add(community);
        HomeFunctionBean smartHome = new HomeFunctionBean();
        smartHome.setLocalImg(getResources().getDrawable(R.drawable.mine_smart_home));
        smartHome.setText("智能家居");
        homeFunctionBeanList.add(smartHome);
        HomeFunctionBean government = new HomeFunctionBean();
        government.setLocalImg(getResources().getDrawable(R.drawable.function_zhengwu));
        government.setText("政务公开");
        homeFunctionBeanList.add(government);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_function.setLayoutManager(linearLayoutManager);
        // The adapter receives sysWebsitesBean, which may be null after getWebsitesError.
        homeFunctionAdapter = new HomeFunctionAdapter(this, getContext(), sysWebsitesBean, homeFunctionBeanList);
        home_function.setAdapter(homeFunctionAdapter);
    }

    /**
     * 无数据的通知
     */
    private void initNoticeWithNoData() {
        // Taps on notice items are deliberately ignored.
        home_marqueeView.setOnItemClickListener(new MyMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
            }
        });

        List<String> data = new LinkedList<>();

        // A null notice list gives the marquee an empty list instead of failing.
        if (homeBean.getNotice() != null) {
            for (int i = 0; i < homeBean.getNotice().size(); i++) {
                data.add(homeBean.getNotice().get(i));
            }
        }

        home_marqueeView.startWithList(data);
    }

    private void initHuoDong() {
        // 设置LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i % 3 == 0 ? 2 : 1;
            }
        });

        // Passing this as the listener routes the adapter's item taps to joinTheActivity.
        homeHuoDongAdapter = new HomeHuoDongAdapter(getContext(), homeHuoDongBeanList, this);
        home_huodong.setAdapter(homeHuoDongAdapter);

        home_huodong.setLayoutManager(linearLayoutManager);

    }

    private void initTuanGou() {
        homeTuanGouBeanList.add(homeTuanGouBean);
        homeTuanGouBeanList.add(homeTuanGouBean);
        homeTuanGouBeanList.add(homeTuanGouBean);
        homeTuanGouBeanList.add(homeTuanGouBean);
        homeTuanGouBeanList.add(homeTuanGouBean);


        // 设置LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home__tuangou.setLayoutManager(linearLayoutManager);

        // 设置Adapter
        homeTuanGouAdapter = new HomeTuanGouAdapter(homeTuanGouBeanList);
        home__tuangou.setAdapter(homeTuanGouAdapter);

    }

    private void initXinWen() {

        // 设置LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeXinWenAdapter = new HomeXinWenAdapter(getContext(), homeXinWenBeanList);

        // 设置分隔线
        home_xinwen.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        //禁用嵌套滚动
        home_xinwen.setNestedScrollingEnabled(false);
        home_xinwen.setAdapter(homeXinWenAdapter);

        home_xinwen.setLayoutManager(linearLayoutManager);
    }

    private void initVote(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeVoteAdapter = new HomeVoteAdapter(getContext(),voteActivityBeans);
        // Nested scrolling is turned off here for the same reason as on the news list.
        home_vote_rev.setNestedScrollingEnabled(false);
        home_vote_rev.setAdapter(homeVoteAdapter);
        home_vote_rev.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // The same two requests as in initView, sent with the current community_id, which
        // getUserSuccess may have changed.
        mPresenter.getUser(community_id + "");
        mPresenter.getWebsites(community_id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it is not animating while the
        // fragment is not visible.
        home_marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        home_marqueeView.stopFlipping();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again after being hidden, the page reloads.
        if (!hidden) {
            // 刷新页面
            refreshLayout.autoRefresh();
        }
    }
}
