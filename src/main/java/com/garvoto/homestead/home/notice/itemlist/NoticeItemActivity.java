/*
 * Shows one menu's notices as a paged list with pull-to-refresh, and acts on taps. The refresh and
 * load-more listeners set page and isRefresh, then ask the presenter for that page.
 * getNoticeSuccess reads isRefresh to either replace or extend noticeItemBeanList and the adapter,
 * then ends the layout's loading state. A tap opens a screen chosen by notice type and menu_id.
 * For an unread notice it also marks the item read locally, asks the presenter to record that, and
 * broadcasts locally.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.SharePreUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.home.notice.notice_detail.NoticeDetailActivity;
import com.garvoto.homestead.home.notice.notice_detail.NoticeDetailWithCommentActivity;
import com.garvoto.homestead.home.notice.vehicle_payment.VehiclePaymentActivity;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.mine.person_manage.PersonManagementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeItemActivity extends QMBaseActivity<NoticeItemPresenterImpl> implements NoticeItemView {
    TextView notice_item_title;
    SmartRefreshLayout refreshLayout;
    RecyclerView notice_item_Rv;
    private NoticeItemAdapter mAdapter;
    private List<NoticeItemBean.ListBean> noticeItemBeanList = new ArrayList<>();
    /**
     * Read once when the activity is created, so every request from this instance uses that token
     * even if the login changes later.
     */
    private String token = AppUtils.getLoginBean().getToken();

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_item;
    }

    /**
     * page is 1-based and limit is the page size; both are sent to the presenter as strings.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set by whichever listener ran last and read by getNoticeSuccess to choose between replacing
     * and appending.
     */
    private boolean isRefresh = true;
    private String menu_id = "";
    private String title = "";

    @Override
    public void initView() {
        super.initView();
        setTitleText("");
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is missing. The request then sends the text
        // "null" as the menu, and no menu_id branch in the tap handler matches.
        menu_id = intent.getStringExtra("menu_id");
        title = intent.getStringExtra("title");
        notice_item_title.setText(title);
        // Must be created before initrefresh, whose autoRefresh leads to the first request through
        // mPresenter.
        mPresenter = new NoticeItemPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, true);
        initrefresh();
        // The first request is posted with a delay to the main thread, so mAdapter is set here
        // before getNoticeSuccess can use it.
        initrecyclerView();
    }

    private void initrefresh() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        // Resetting to 1 makes the next load-more ask for page 2.
                        page = 1;
                        if (mPresenter != null) {
                            mPresenter.getNotice(token, "" + menu_id, "" + page, "" + limit);
                        }
                    }
                }, 1000);
            }
        });
        //加载刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;

                        // page rises before the request and is not lowered when a page comes back
                        // empty: after a refresh, successive load-mores ask for 2, 3 and so on.
                        page = page + 1;
                        if (mPresenter != null) {
                            mPresenter.getNotice(token, "" + menu_id, "" + page, "" + limit);
                        }
                    }
                }, 1000);
            }
        });
        // Only a ClassicsFooter is handled: its title text gets a listener that does nothing.
        if (refreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            refreshLayout.getRefreshFooter()
                    .getView()
                    .findViewById(ClassicsFooter.ID_TEXT_TITLE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }

        // Triggers the refresh listener set above, which loads page 1, so both listeners must be
        // set first.
        refreshLayout.autoRefresh();
    }

    private void initrecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        notice_item_Rv.setLayoutManager(manager);
        // Positions reported by the adapter index noticeItemBeanList, so the two must hold the
        // same items in the same order.
        mAdapter = new NoticeItemAdapter(getContext(), noticeItemBeanList, R.layout.adapter_notice_item);
        notice_item_Rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 0 opens the detail screen. Types 1 to 3 open the screen for menu_id 1 to 4,
                // and type 4 in menu_id "3" opens the payment screen. Other types open nothing but
                // are still marked read.
                switch (noticeItemBeanList.get(position).getNotice_type()) {
                    case 0:
                        toNoticeDetail(position);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // menu_id is compared as text with the constant first, so a null menu_id
                        // matches nothing.
                        if ("1".equals(menu_id)) {
                            //家园
                            startActivity(new Intent(getContext(), MyHouseActivity.class));
                        } else if ("2".equals(menu_id)) {
                            //人脸信息
                            startActivity(new Intent(getContext(), FaceManagerActivity.class));
                        } else if ("3".equals(menu_id)) {
                            //车辆信息
                            startActivity(new Intent(getContext(), CarNumberManagerActivity.class));
                        } else if ("4".equals(menu_id)) {
                            //个人信息
                            startActivity(new Intent(getContext(), PersonManagementActivity.class));
                        }
                        break;
                    case 4:
                        if ("3".equals(menu_id)) {
                            startActivity(new Intent(getContext(), VehiclePaymentActivity.class));
                        }
                        break;

                }
                // Runs after any navigation, and only for unread items (is_read 0). The item is
                // set to 1 and redrawn before the server answers, so a second tap does not send
                // readNotice again.
                if (noticeItemBeanList.get(position).getIs_read() == 0) {
                    mPresenter.readNotice(token, "" + noticeItemBeanList.get(position).getId());
                    noticeItemBeanList.get(position).setIs_read(1);
                    mAdapter.notifyItemChanged(position);
                    Intent intent = new Intent("android.intent.action.HOME_NOTICE_READ");
                    LocalBroadcastManager.getInstance(NoticeItemActivity.this).sendBroadcast(intent);

                }
            }
        });
    }


    /**
     * Puts the notice text in the shared-preference cache under "fromHtml" and opens the comment
     * detail screen with a bean whose content is null, so the text travels only through that
     * cache.
     */
    private void toNoticeDetail(int i) {
        Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
        NoticeItemBean.ListBean bean = new NoticeItemBean.ListBean(noticeItemBeanList.get(i));
        String content;
        // media_type 1 and 2 both cache getContent(). Any other type caches an empty string, which
        // overwrites text left by an earlier tap.
        if (noticeItemBeanList.get(i).getMedia_type() == 1) {
            String title = noticeItemBeanList.get(i).getTitle();
            int media_type = noticeItemBeanList.get(i).getMedia_type();
            content = noticeItemBeanList.get(i).getContent();
        } else if (noticeItemBeanList.get(i).getMedia_type() == 2) {
            String summary = "";
            String title = noticeItemBeanList.get(i).getTitle();
            int media_type = noticeItemBeanList.get(i).getMedia_type();
            content = noticeItemBeanList.get(i).getContent();
            summary = noticeItemBeanList.get(i).getCover();
        } else {
            content = "";
        }
        SharePreUtils.getUtils().putStringCache("fromHtml", content);
        // Clears content on the object built from the list entry, not on the list entry itself.
        bean.setContent(null);
        NoticeDetailWithCommentActivity.openIt(this, bean);
    }


    @Override
    public void getNoticeSuccess(NoticeItemBean noticeItemBean) {
        // On refresh the list is rebuilt from this response, and resetNoMoreData lets load-more
        // run again after an earlier empty page.
        if (isRefresh) {
            noticeItemBeanList.clear();
            noticeItemBeanList.addAll(noticeItemBean.getList());
            mAdapter.refresh(
                    noticeItemBeanList
            );
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        } else {
            // An empty later page marks the end: a toast says all data is loaded, and the footer
            // stays in no-more-data state until the next refresh.
            if (noticeItemBean.getList().size() == 0) {
                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                for (int i = 0; i < noticeItemBean.getList().size(); i++) {
                }
                // Adapter and local list are extended by the same items so positions stay aligned;
                // e.g. 10 items after a 10-item first page take positions 10 to 19.
                mAdapter.loadMore(noticeItemBean.getList());
                noticeItemBeanList.addAll(noticeItemBean.getList());
                refreshLayout.finishLoadMore();
            }

        }
    }

    /**
     * 已阅读通知
     */
    @Override
    public void readNotice() {
        refresh();
    }

    /**
     * Local broadcast carrying noticeRefresh 1 and this screen's menu_id, which may be null.
     */
    private void refresh() {
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("noticeRefresh", 1);
        intent.putExtra("menu_id", menu_id);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
