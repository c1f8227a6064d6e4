/*
 * Shows a paged list of the logged-in user's complaints or repair requests, chosen by the "type"
 * parameter on the launch URI. initView sets up the presenter, title, adapter and refresh layout,
 * then starts a refresh. A pull-down asks for page 1 and a pull-up asks for the next page, both
 * through the presenter. Results come back through requestSuccess and requestError with servlet
 * tag 8. There, the shared fields curPage, isRefresh and isLastPage decide whether to replace the
 * list or append to it, and whether to undo a page step.
 */
package com.garvoto.homestead.mine.complaint_repair;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.MyRepairOrComplaintAdapter;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.ComplaintRepairBean;
import com.garvoto.homestead.mine.complaint_repair.presenter.ComplaintRepairPresenter;
import com.garvoto.homestead.mine.complaint_repair.presenter.ComplaintRepairPresenterImpl;
import com.garvoto.homestead.mine.complaint_repair.view.ComplaintRepairView;
import com.garvoto.homestead.util.Value;
import com.garvoto.homestead.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

/**
 * 我的投诉、我的报修
 */
public class MyComplaintRepairActivity extends BaseSchemeActivity<ComplaintRepairPresenter> implements ComplaintRepairView {
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Launch URI; the static open methods append the type to it.
     */
    public static final String ACTIVITY_URI = "homestead://com.garvoto.homestead/mine/my_complaint_repair";
    public static final String TYPE_COMPLAINT = "complain";     // 我的投诉
    public static final String TYPE_REPAIR = "repair";  // 我的报修

    /**
     * Page size sent as the request limit; it is also the threshold for spotting the last page.
     */
    public static final int COUNT_ONE_PAGE = 15;

    private MyRepairOrComplaintAdapter adapter;
    /**
     * Pages are 1-based; a refresh resets this to 1 and a load-more adds one before sending.
     */
    private int curPage = 1;
    private String type;    // complain:投诉，   repair：报修
    /**
     * Set only by a successful list response; a pull-up reads it before asking for more.
     */
    private boolean isLastPage = false;
    /**
     * Tells the shared response handlers whether the pending request was a refresh or a load-more.
     */
    private boolean isRefresh = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_complaint_repair;
    }

    @Override
    public void initView() {
        super.initView();

        mPresenter = new ComplaintRepairPresenterImpl(this);
        // Falls back to complain when no type is given. Any other value leaves the title unset but
        // is still sent as the query type.
        type = getParams("type", new Value(TYPE_COMPLAINT)).stringValue();
        switch (type) {
            case TYPE_COMPLAINT:
                setTitleText("我的投诉");
                break;
            case TYPE_REPAIR:
                setTitleText("我的报修");
                break;
            default:
                break;
        }

        adapter = new MyRepairOrComplaintAdapter(this);
        adapter.setOnItemClick(new MyRepairOrComplaintAdapter.IOnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped row's number and the current type are handed to the details screen.
                String number = ((ComplaintRepairBean) adapter.getItem(pos)).getNumber();
                ComplaintRepairDetailsActivity.openIt(MyComplaintRepairActivity.this, number, type);
            }
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Single column with 15dp spacing between rows.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(1, SmartUtil.dp2px(15), false));
        recycler_view.setAdapter(adapter);

        initRefreshLayout(refresh_layout, true, true);
        // Starts a refresh at once, so the first page is requested when the screen opens.
        refresh_layout.autoRefresh();
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // isLastPage is not reset here; it changes only when the page 1 response arrives.
        isRefresh = true;
        curPage = 1;
        mPresenter.queryComplaintRepair(AppUtils.getLoginBean().getToken(), type, curPage, COUNT_ONE_PAGE);
    }

    @Override
    public void onPullLoadMore() {
        super.onPullLoadMore();
        // Once a short or empty page has been seen, no request is sent and the load-more state
        // ends at once.
        if (isLastPage) {
            loadMoreCompleted();
            UIUtils.showToast("没有更多了！");
            return;
        }
        isRefresh = false;
        // Advanced before the request; requestError steps it back if the request fails.
        curPage++;
        mPresenter.queryComplaintRepair(AppUtils.getLoginBean().getToken(), type, curPage, COUNT_ONE_PAGE);
    }

    @Override
    public void requestError(String msg, int servletTag) {
        showRequestErrorPopup("请求失败 " + msg);

        switch (servletTag) {
            // 8 is the tag that ComplaintRepairModuleImpl.queryComplaintRepair gives its
            // subscriber.
            case 8:     // complaint / repair list query
                if (isRefresh) {
                    refreshCompleted();
                } else {
                    loadMoreCompleted();
                    // Undoes the step made in onPullLoadMore. For example, if loading page 3
                    // fails, curPage returns to 2, so the next pull asks for page 3 again. A
                    // failed refresh keeps the current list.
                    curPage--;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int servletTag) {

    }

    @Override
    public void requestSuccess(BaseBean baseBean, int servletTag) {
        switch (servletTag) {
            case 8:     // complaint / repair list query
                if (isRefresh) {
                    refreshCompleted();
                    // Clearing only on refresh makes page 1 replace the list, while later pages
                    // are appended.
                    adapter.clear();
                } else {
                    loadMoreCompleted();
                }
                List<ComplaintRepairBean> list = baseBean.getDataList(ComplaintRepairBean.class, "list");
                if (list == null || list.isEmpty()) {
                    // A null or empty page means there is nothing more to load.
                    isLastPage = true;
                } else {
                    adapter.addDatas(list);
                    // A full page of 15 keeps load-more enabled, while 9 items marks the last
                    // page.
                    isLastPage = list.size() < COUNT_ONE_PAGE ? true : false;
                }
                adapter.getItemCount();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Opens this screen with type=complain, which shows the "我的投诉" title.
     */
    public static void openForComplaint(Context context) {
        openActivity(context,
                NetUtil.appendParams(ACTIVITY_URI, "type", TYPE_COMPLAINT)
        );
    }

    /**
     * Same as openForComplaint but with type=repair.
     */
    public static void openForRepair(Context context) {
        openActivity(context,
                NetUtil.appendParams(ACTIVITY_URI, "type", TYPE_REPAIR)
        );
    }

}
