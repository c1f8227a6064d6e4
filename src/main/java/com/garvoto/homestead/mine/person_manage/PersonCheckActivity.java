/*
 * Reviews one person's record: it loads their details, shows their roles, name and phone, then
 * submits the chosen role with the data that role needs. initView creates the presenter and
 * requests the details. When requestSuccess gets code 27 it stores the bean and fills the views.
 * From then on personDetailsBean is the shared state that updatePanels, the confirm handler and
 * onSelect all read. Choosing a role switches between the tenant panel (end date and permissions)
 * and the family panel (address). Code 28 returns the updated bean to the caller and closes the
 * screen.
 */
package com.garvoto.homestead.mine.person_manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.PersonPermissionAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.PersonDetailsBean;
import com.garvoto.homestead.mine.person_manage.presenter.PersonManagePresenterImpl;
import com.garvoto.homestead.mine.person_manage.view.PersonManageView;
import com.garvoto.homestead.widget.DropDownPopupWindow;
import com.garvoto.homestead.widget.DropRoleList;
import com.garvoto.homestead.widget.EditStateInputItem;
import com.garvoto.homestead.widget.SelectableInputItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonCheckActivity extends QMBaseActivity<PersonManagePresenterImpl> implements PersonManageView
    ,DropDownPopupWindow.IOnSelectItem{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view binder sets these before initView runs. The selected index of dl_sel_identity
     * drives which panel is shown.
     */
    DropRoleList dl_sel_identity;
    EditStateInputItem ii_name_input;
    EditStateInputItem ii_phone_input;

    LinearLayout ll_tenant_panel;
    SelectableInputItem si_sel_end_time;
    RecyclerView rv_permission;

    LinearLayout ll_family_panel;
    EditStateInputItem dl_sel_room;

    /**
     * One format is used both to read the end-time text and to write the picked date, so text the
     * picker writes can be parsed back the next time.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Null until the first code 27 response arrives. updateShow, updatePanels and the confirm path
     * all read it.
     */
    private PersonDetailsBean personDetailsBean;
    private int personId = -1;
    private PersonPermissionAdapter permissionAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_person_check;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3405, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        setTitleText("人员审核");
        // The presenter is created here, so every request has to come after this line.
        mPresenter = new PersonManagePresenterImpl(this);
        // Stays -1 if the intent carries no person_id extra, and the details request below is
        // still sent with -1.
        personId = getIntent().getIntExtra("person_id", personId);

        // 设置展示模式
        dl_sel_room.setEditable(false);
        // Only the name is editable because it is the only one of these three values the confirm
        // path reads back from the views.
        ii_name_input.setEditable(true);
        ii_phone_input.setEditable(false);

        // 初始加载人员详情
        dl_sel_identity.setOnSelectItemListener(this);
        // Registered before the request, so every role the user picks later refreshes the panels
        // through onSelect.
        mPresenter.queryPersonDetails(AppUtils.getToken(), personId);
    }

    @Override
    public void requestError(String message, int requestCode) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(requestCode)}, this, changeQuickRedirect, false, 3406,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Any failed request, whether the load or the submit, shows the same popup with the
        // message appended.
        showRequestErrorPopup("请求失败 " + message);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(requestCode)}, this, changeQuickRedirect, false, 3407,
                new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // 27 is the details load and 28 is the review submit. Any other code is ignored.
        switch (requestCode) {
            case 27:
                // 获取人员详情成功
                personDetailsBean = baseBean.getData(PersonDetailsBean.class, "details");
                updateShow();
                break;
            case 28:
                // 审核操作成功
                personDetailsBean = baseBean.getData(PersonDetailsBean.class);
                // The caller gets back both the updated bean and the id, so it can refresh that
                // person without another query.
                Intent intent = new Intent();
                intent.putExtra("person_details", personDetailsBean);
                intent.putExtra("person_id", personId);
                setResult(RESULT_OK, intent);
                // Closing through onBackPressed after setResult delivers RESULT_OK to a caller
                // that used startActivityForResult.
                onBackPressed();
                break;
        }
    }

    private void updateShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3408, new Class[0], void.class).isSupported) {
            return;
        }
        // The roles fill the dropdown first, so the index chosen below refers to the same list.
        dl_sel_identity.setList(personDetailsBean.getRoles());
        ii_name_input.setText(personDetailsBean.getProfile().getMark());
        ii_phone_input.setText(personDetailsBean.getProfile().getPhone());
        List<PersonDetailsBean.RolesBean> rolesBeans = personDetailsBean.getRoles();
        if (rolesBeans != null && rolesBeans.size() > 0) {
            for (int i = 0; i < rolesBeans.size(); i++) {
                // The first role with status 1 becomes selected. For example, statuses [0, 1, 1]
                // select index 1. If no role has status 1, the dropdown keeps its own selection.
                if (rolesBeans.get(i).getStatus() == 1) {
                    dl_sel_identity.setSelectedPosition(i);
                    break;
                }
            }
        }
        updatePanels();
    }

    private void updatePanels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3409, new Class[0], void.class).isSupported) {
            return;
        }
        int pos = dl_sel_identity.getSelectedPosition();
        // With no role selected, both panels are hidden.
        if (pos < 0) {
            ll_family_panel.setVisibility(View.GONE);
            ll_tenant_panel.setVisibility(View.GONE);
        } else {
            // 显示不同的面板
            int key = personDetailsBean.getRoles().get(pos).getKey();
            // Keys other than 3 and 2 leave both panels as they were.
            switch (key) {
                case 3: // 租客
                    ll_tenant_panel.setVisibility(View.VISIBLE);
                    ll_family_panel.setVisibility(View.GONE);
                    si_sel_end_time.setText(personDetailsBean.getProfile().getExpire_time());
                    // A new adapter is built over the bean's permission list each time the tenant
                    // role is chosen.
                    permissionAdapter = new PersonPermissionAdapter(this, personDetailsBean.getPermission());
                    rv_permission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rv_permission.setAdapter(permissionAdapter);
                    break;
                case 2: // 家庭成员
                    ll_family_panel.setVisibility(View.VISIBLE);
                    ll_tenant_panel.setVisibility(View.GONE);
                    dl_sel_room.setText(personDetailsBean.getProfile().getAddress());
                    break;
            }
        }
    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3410, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm: // 点击了确认按钮
                int pos = dl_sel_identity.getSelectedPosition();
                // Confirm needs a selected role. With none selected, nothing is sent.
                if (pos < 0) {
                    UIUtils.showToast("请选择用户身份！");
                    return;
                }
                int key = personDetailsBean.getRoles().get(pos).getKey();
                // 获取用户名字
                String name = ii_name_input.getInput().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    UIUtils.showToast("请输入用户名字！");
                    return;
                }
                // 获取租客或家属的附加信息
                String endTime = "";
                List<Integer> permissionIds = null;
                switch (key) {
                    case 3: // 是租客
                        // The tenant end time is the selector's text, which the picker writes in
                        // yyyy-MM-dd form.
                        endTime = si_sel_end_time.getInput().toString();
                        if (TextUtils.isEmpty(endTime)) {
                            UIUtils.showToast("请选择到期时间！");
                            return;
                        }
                        permissionIds = new ArrayList<>();
                        // Every permission counts, also the rows scrolled out of the list: the
                        // switches write their state to the beans. The unchecked ones are collected.
                        for (PersonDetailsBean.PermissionBean permission : personDetailsBean.getPermission()) {
                            // Putting "on" first avoids a null dereference, and a null status
                            // counts as not checked.
                            if (!"on".equals(permission.getStatus())) {
                                // 没有勾选
                                permissionIds.add(permission.getId());
                            }
                        }
                        break;
                    case 2: // 是家庭成员
                        // A family member is sent the profile's current expire time, not a picked
                        // one.
                        endTime = personDetailsBean.getProfile().getExpire_time();
                        break;
                }
                // 发送审核请求
                mPresenter.updatePersonDetails(AppUtils.getToken(), "" + personId, name, key, endTime, permissionIds);
                break;
            case R.id.si_sel_end_time:
                // 点击了选择日期
                si_sel_end_time.setSelected(true);
                // Hides the keyboard so it does not cover the picker.
                AppUtils.hideSoftKeyboard(this);
                String time =  si_sel_end_time.getInput().toString();
                Calendar calendar = Calendar.getInstance();
                // Empty text opens the picker at the current date. Text that fails to parse also
                // leaves the calendar at now, and only the stack trace is printed.
                if (!TextUtils.isEmpty(time)) {
                    try {
                        calendar.setTimeInMillis(sdf.parse(time).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.createGlobalTimePicker(this, new OnTimeSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (PatchProxy.proxy(new Object[]{date, v}, this, changeQuickRedirect, false, 3419,
                                new Class[]{Date.class, View.class}, void.class).isSupported) {
                            return;
                        }
                        String dateStr = sdf.format(date);
                        si_sel_end_time.setText(dateStr);
                        si_sel_end_time.setSelected(false);
                    }
                }).setTitleText("请选择时间").addOnCancelClickListener(view1 -> {
                    if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3413,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    si_sel_end_time.setSelected(false);
                }).setDate(calendar)
                        .setType(new boolean[]{true, true, true, false, false, false}).build().show();
                break;
        }
    }

    @Override
    public void onSelect(IPickerViewData item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 3411,
                new Class[]{IPickerViewData.class, int.class}, void.class).isSupported) {
            return;
        }
        // 选择了了身份
        updatePanels();
    }

    public static void openIt(Context context, int personId, int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(personId), new Integer(requestCode)}, null,
                changeQuickRedirect, true, 3412, new Class[]{Context.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PersonCheckActivity.class);
        intent.putExtra("person_id", personId);
        // A result is requested only with a positive code and an Activity to deliver it to. For
        // example, code 0 or an application context falls back to a plain start, and no
        // person_details result comes back.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
