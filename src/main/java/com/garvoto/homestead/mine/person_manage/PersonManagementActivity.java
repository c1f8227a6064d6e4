/*
 * Lists the team's members under a header row whose red dot shows that reviews are pending, and
 * sends editing, reviewing, inviting and removal to the presenter or to other screens. The list is
 * loaded through the presenter, and results come back to requestSuccess or requestError tagged by
 * sn. waitCount is the shared pending count: the list response sets it, a broadcast receiver
 * raises it, and results from the review screen replace it. Each change toggles the header dot.
 * Because the header occupies adapter position 0, a person at list index i sits at adapter
 * position i + 1.
 */
package com.garvoto.homestead.mine.person_manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.PersonManagementAdapter;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.PersonBean;
import com.garvoto.homestead.bean.PersonDetailsBean;
import com.garvoto.homestead.mine.person_manage.presenter.PersonManagePresenterImpl;
import com.garvoto.homestead.mine.person_manage.view.PersonManageView;
import com.garvoto.homestead.widget.SpacesItemDecoration;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonManagementActivity extends BaseSchemeActivity<PersonManagePresenterImpl> implements PersonManageView, PersonManagementAdapter.IOnClickListener {
    @Override
    public int setLayoutId() {
        return R.layout.activity_person_manage;
    }

    // Bound by PersonManagementActivity$$ViewBinder
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler_view;

    private PersonManagementAdapter adapter;
    private List<PersonBean> persons;

    /**
     * Pending review count; the header red dot shows only while it is above zero.
     */
    private int waitCount = 0;
    /**
     * Id of the person whose removal request is in flight, used to find the row once it succeeds;
     * -1 when none has been requested.
     */
    private int removePerson = -1;

    public static final int REQ_CODE_EDIT = 9600;
    public static final int REQ_CODE_CHECKING_LIST = 9601;

    @Override
    public void initView() {
        super.initView();
        mPresenter = new PersonManagePresenterImpl(this);
        setTitleText("人员管理");
        showRightText("邀请成员");
        initRefreshLayout(refreshLayout, true, false);
        adapter = new PersonManagementAdapter(this);
        adapter.setShowHeader(true);
        // waitCount is still 0 here, so the dot starts hidden until the first list response
        // arrives.
        adapter.setShowRedPoint(waitCount > 0);
        adapter.setOnClickListener(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recycler_view.addItemDecoration(new SpacesItemDecoration(SmartUtil.dp2px(13)));
        recycler_view.setAdapter(adapter);

        mPresenter.queryPersonList(AppUtils.getToken());
    }

    @Override
    public void onTitleRightTextClick(TextView view) {
        super.onTitleRightTextClick(view);
        MyInviteActivity.openIt(this);
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        mPresenter.queryPersonList(AppUtils.getToken());
    }

    @Override
    public void requestError(String msg, int sn) {
        showRequestErrorPopup("请求失败 " + msg);
        // 25: person list query
        if (sn == 25) {
            refreshLayout.finishRefresh();
            // The receiver is registered only after the first list response, success or failure,
            // so broadcasts sent before then are not counted.
            bindBroadCast();
        }
    }

    @Override
    public void requestError(BaseBean data, int sn) {

    }

    @Override
    public void requestSuccess(BaseBean data, int sn) {
        // 25: person list query, 51: person removal
        if (sn == 25) {
            refreshLayout.finishRefresh();
            persons = data.getDataList(PersonBean.class,"list");
            // Throws if the response data lacks wait_count or it is not numeric.
            waitCount = data.getData().getAsJsonObject().get("wait_count").getAsInt();
            updateListShow();
            bindBroadCast();
        }
        else if (sn == 51){
            // persons may be null if no list has loaded yet, in which case the loop does nothing.
            int size = persons == null ? 0 : persons.size();

            for (int i = 0; i < size; i++) {
                PersonBean person = persons.get(i);
                if (person.getId() == removePerson) {
                    persons.remove(i);
                    adapter.removeData(i);
                    // Adapter position is offset by the header: removing list index 2 notifies
                    // position 3.
                    adapter.notifyItemRemoved(i + 1);

                    return;
                }
            }
        }
    }

    private BroadcastReceiver receiver;
    private void bindBroadCast() {
        // The null check makes the receiver register only once, even though every list response
        // calls this method.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // A negative or zero count is reset to 1, so each broadcast raises the count
                    // by exactly one from at least zero.
                    if (waitCount <= 0) {
                        waitCount = 1;
                    } else {
                        waitCount++;
                    }
                    adapter.setShowRedPoint(waitCount > 0);
                    adapter.notifyItemChanged(0);
                }
            };
            IntentFilter filter = new IntentFilter("com.garvoto.homstead.ACTION.WAIT_CHECK");
            registerReceiver(receiver, filter);
        }
    }

    private void updateListShow() {
        // Rebuilds every row from persons, which also refreshes the header dot.
        adapter.clear();
        adapter.addDatas(persons);
        adapter.setShowRedPoint(waitCount > 0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if a receiver was registered, since unregistering an unknown receiver
        // throws.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Even a non-OK result from the review screen may carry a new unchecked_count; a null
        // intent keeps the current count, while a missing extra gives 0.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQ_CODE_CHECKING_LIST) {
                int newWaitCount = data == null ? waitCount : data.getIntExtra("unchecked_count",0);

                if (newWaitCount != waitCount) {
                    waitCount = newWaitCount;
                    adapter.setShowRedPoint(waitCount > 0);
                    adapter.notifyItemChanged(0);
                }
            }
            return;
        }

        if (requestCode == REQ_CODE_EDIT) {
            // With RESULT_OK the intent is read without a null check, so it must carry
            // person_details and person_id.
            PersonDetailsBean person = (PersonDetailsBean) data.getSerializableExtra("person_details");
            int personId = data.getIntExtra("person_id", 0);
            int size = persons == null ? 0 : persons.size();

            for (int i = 0; i < size; i++) {
                PersonBean personBean = persons.get(i);
                if (personBean.getId() == personId) {
                    personBean.updateByDetails(person);
                    // Only the matching row is redrawn, shifted by one for the header.
                    adapter.notifyItemChanged(i + 1);

                    return;
                }
            }
        }
        else if (requestCode == REQ_CODE_CHECKING_LIST) {
            int newWaitCount = data.getIntExtra("unchecked_count", 0);
            List<PersonDetailsBean> checkedData = (ArrayList<PersonDetailsBean>) data.getSerializableExtra("checked_data");
            // Approved people come back as details and are appended as new PersonBean rows;
            // updateListShow then rebuilds the list and the dot together.
            if (checkedData != null && checkedData.size() > 0){
                waitCount = newWaitCount;
                for (PersonDetailsBean personBean : checkedData) {
                    if (persons == null)
                        persons = new ArrayList<>();
                    PersonBean person = new PersonBean();
                    person.updateByDetails(personBean);
                    persons.add(person);
                }
                updateListShow();
            } else{
                // With no approvals returned, only the count and header dot change.
                if (newWaitCount != waitCount) {
                    waitCount = newWaitCount;
                    adapter.setShowRedPoint(waitCount > 0);
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    @Override
    public void toCheckingList() {
        // The review screen opens only when reviews are pending; otherwise a prompt offers to go
        // to the invite screen instead.
        if (waitCount > 0) {
            CheckingListActivity.openIt(this,REQ_CODE_CHECKING_LIST);
        } else {
            new YesNoPopupWindow(this)
                    .setTitleText("提示")
                    .setContentText("暂时没有需要审核的信息！刷新试试或者去邀请吧！")
                    .setOkText("前去邀请")
                    .setNoText("我再想想")
                    .setOnButtons(new BasePopupWindow.IOnButtons() {
                        @Override
                        public void onOK() {
                            MyInviteActivity.openIt(PersonManagementActivity.this);
                        }

                        @Override
                        public void onNo() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void toEditInfo(int personId) {
        PersonCheckActivity.openIt(this, personId, REQ_CODE_EDIT);
    }

    @Override
    public void deletePersonInfo(int personId) {
        // Stored before the call because the success callback for sn 51 receives no id and finds
        // the row by matching this value.
        removePerson = personId;
        mPresenter.removePerson(AppUtils.getToken(), personId);
    }
}
