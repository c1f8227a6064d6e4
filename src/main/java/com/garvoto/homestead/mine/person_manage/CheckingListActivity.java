/*
 * Shows the list of people awaiting review, loaded through PersonManagePresenterImpl; request code
 * 26 delivers the list and 51 confirms a deletion. Tapping an entry opens PersonCheckActivity for
 * a result, and each result removes that person from the pending list and adds the returned
 * details to checkedList. After the first list answer, success or failure, a broadcast receiver is
 * registered that reloads the list three seconds after a wait-check broadcast. On back, the
 * checked details and the remaining unchecked count go back to the caller.
 */
package com.garvoto.homestead.mine.person_manage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.PersonManagementAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.PersonBean;
import com.garvoto.homestead.bean.PersonDetailsBean;
import com.garvoto.homestead.mine.person_manage.presenter.PersonManagePresenterImpl;
import com.garvoto.homestead.mine.person_manage.view.PersonManageView;
import com.garvoto.homestead.widget.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员审核列表
 */
public class CheckingListActivity extends QMBaseActivity<PersonManagePresenterImpl>
        implements PersonManageView, PersonManagementAdapter.IOnClickListener {

    public static final int REQ_CODE = 9600;
    RecyclerView recycler_view;
    SmartRefreshLayout refreshLayout;

    private PersonManagementAdapter adapter;
    private List<PersonBean> personBeanList;
    /**
     * Stays false until a list has arrived, so onBackPressed reports zero unchecked before then.
     */
    private boolean requestedPersonList = false;
    private ArrayList<PersonDetailsBean> checkedList = new ArrayList<>();
    /**
     * Holds the id passed to deletePersonInfo until the code 51 success finds and removes it
     * locally.
     */
    private int removePersonId = -1;
    private BroadcastReceiver receiver;
    /**
     * Non-null only while a delayed reload is pending, which lets repeated broadcasts share one
     * reload.
     */
    private Runnable runnable = null;

    @Override
    public int setLayoutId() {
        return R.layout.activity_person_manage;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter must exist before loadList below, which calls it immediately.
        mPresenter = new PersonManagePresenterImpl(this);
        setTitleText("人员审核");

        // 初始化刷新控件
        initRefreshLayout(refreshLayout, true, false);

        adapter = new PersonManagementAdapter(this);
        adapter.setShowHeader(false);
        adapter.setOnClickListener(this);

        // 列表视图样式
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 添加分割线
        recycler_view.addItemDecoration(new SpacesItemDecoration(SmartUtil.dp2px(13f)));
        recycler_view.setAdapter(adapter);

        loadList();
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadList();
    }

    @Override
    public void requestError(String errorInfo, int requestCode) {
        refreshLayout.finishRefresh();
        showRequestErrorPopup("请求失败 " + errorInfo);
        // On a failed list load the receiver is still registered, so a later wait-check broadcast
        // can retry the load.
        if (requestCode == 26) {
            bindBroadCast();
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        switch (requestCode) {
            case 26:
                refreshLayout.finishRefresh();
                // The whole list is replaced on each load, and updateList clears the adapter
                // before adding it.
                personBeanList = baseBean.getDataList(PersonBean.class, "list");
                updateList();
                requestedPersonList = true;
                bindBroadCast();
                break;
            // Matches the stored removePersonId and returns after the first match, so only one
            // entry is removed.
            case 51:
                // 删除本地数据
                for (int i = 0; i < personBeanList.size(); i++) {
                    if (personBeanList.get(i).getId() == removePersonId) {
                        personBeanList.remove(i);
                        updateList();
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the list and checkedList unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQ_CODE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)recycler_view.getLayoutManager();
            layoutManager.findFirstVisibleItemPosition();
            PersonDetailsBean details = (PersonDetailsBean) data.getSerializableExtra("person_details");
            // Person ids are matched against the returned "person_id". A missing extra gives 0,
            // which would remove an entry only if one has id 0.
            int personId = data.getIntExtra("person_id", 0);
            // personBeanList is null until the first successful load, and the loop then runs zero
            // times.
            int size = personBeanList == null ? 0 : personBeanList.size();
            for(int i = 0; i < size; i++) {
                if (personBeanList.get(i).getId() == personId) {
                    personBeanList.remove(i);
                    updateList();
                    break;
                }
            }
            // 添加到已审核列表中
            checkedList.add(details);
            // Once nothing is left pending, the page closes through onBackPressed so the checked
            // results are still returned.
            if (personBeanList == null || personBeanList.isEmpty()) {
                UIUtils.showToast("暂无未处理审核请求！");
                onBackPressed();    // 关闭本页面
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (runnable != null) {
            // Removing the pending runnable keeps a queued reload from running after the activity
            // is destroyed.
            recycler_view.removeCallbacks(runnable);
            runnable = null;
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        int count = checkedList == null ? 0 : checkedList.size();
        // Example: list loaded with 3 entries and 1 reviewed gives unchecked_count 2 and RESULT_OK
        // with one checked item.
        int unchecked = requestedPersonList ? (personBeanList == null ? 0 : personBeanList.size()) : 0;
        Intent intent = new Intent();
        intent.putExtra("unchecked_count", unchecked);
        // unchecked_count is sent in both branches, but checked_data is only sent with RESULT_OK.
        if (count > 0) {
            intent.putExtra("checked_data", checkedList);
            setResult(RESULT_OK, intent);
        }
        else {
            setResult(RESULT_CANCELED, intent);
        }
        super.onBackPressed();
    }

    private void updateList() {
        adapter.clear();
        adapter.addDatas(personBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toEditInfo(int position) {
        // Only the adapter position is passed; the result is later matched back by the returned
        // person id, not by position.
        PersonCheckActivity.openIt(this, position, REQ_CODE);
    }

    @Override
    public void deletePersonInfo(int id) {
        removePersonId = id;
        mPresenter.removePerson(AppUtils.getToken(), removePersonId);
    }

    @Override
    public void toCheckingList() {

    }

    private void loadList() {
        mPresenter.queryExamineList(AppUtils.getToken());
    }

    // 收到待审核广播后延时刷新列表
    private void bindBroadCast() {
        // The receiver is created and registered at most once, because later list answers find it
        // non-null.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // While a reload is pending, further broadcasts are ignored. For example,
                    // three broadcasts within three seconds cause one reload.
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                loadList();
                                // Clearing runnable after the reload lets the next broadcast
                                // schedule a new one.
                                runnable = null;
                            }
                        };
                        showLoadingDialog(null);
                        recycler_view.postDelayed(runnable, 3000);
                    }
                }
            };
            registerReceiver(receiver, new IntentFilter("com.garvoto.homstead.ACTION.WAIT_CHECK"));
        }
    }

    public static void openIt(Context context, int reqCode) {
        Intent intent = new Intent(context, CheckingListActivity.class);
        // A result is requested only for a positive reqCode from an Activity context. Otherwise
        // the page starts normally and its result is not delivered.
        if (reqCode > 0 && (context instanceof Activity)) {
            ((Activity)context).startActivityForResult(intent, reqCode);
        }
        else {
            context.startActivity(intent);
        }
    }
}
