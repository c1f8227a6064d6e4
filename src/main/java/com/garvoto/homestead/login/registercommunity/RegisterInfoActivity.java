/*
 * Collects a resident's name, phone and property in a community, then submits it as a new or
 * updated property. On start it requests the community's building tree; type 5 parses it off the
 * main thread into `list1`, and `parsingData`/`waitingData` make a selector tap wait until parsing
 * ends. Picking walks the tree one level at a time, recording indices in `selectIdxList`, until a
 * level of rooms is reached. It may also be an entry with no children, which either triggers a
 * room query (type 52) or is itself the room. Submit validates, confirms in a popup, sends create
 * or update by `propertyId`, and shows a success popup.
 */
package com.garvoto.homestead.login.registercommunity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.CommunityPropertyBean;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.login.registercommunity.presenter.RegisterInformationPresenter;
import com.garvoto.homestead.login.registercommunity.presenter.RegisterInformationPresenterImpl;
import com.garvoto.homestead.login.registercommunity.view.RegisterInformationView;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.popupwindow.SubmitSuccessPopupWindow;
import com.garvoto.homestead.widget.DropChoosePropertyView;
import com.garvoto.homestead.widget.InputItem;
import com.garvoto.homestead.widget.YesNoPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册社区信息
 */
@SuppressLint("NonConstantResourceId")
@SuppressWarnings("FieldCanBeLocal")
public class RegisterInfoActivity extends QMBaseActivity<RegisterInformationPresenter> implements RegisterInformationView, View.OnClickListener {

    // Bound by RegisterInfoActivity$$ViewBinder
    InputItem input_name;
    InputItem input_phone;
    InputItem select_build;
    DropChoosePropertyView select_room;

    LinearLayout ll_sel_room;

    /**
     * A null or empty `propertyId` makes the confirm handler call `createUserProperty`; otherwise
     * it calls `updateUserProperty` with this id.
     */
    private String propertyId = "";
    private String communityId = "";

    /**
     * Holds the index chosen at each picker level, in order. For example [2, 0] means
     * `list1[2].getSub()[0]`. It is replaced with an empty list at the start of each selection.
     */
    private List<Integer> selectIdxList = new ArrayList<>();
    /**
     * The name given to placeholder entries; path walks stop when they meet it.
     */
    private static final String EMPTY_STRING = "—·—";

    /**
     * `list1` is the top level of the parsed tree. `list2` and `list3` are filled only by
     * `buildLists`.
     */
    private List<CommunityPropertyBean> list1;
    private List<List<CommunityPropertyBean>> list2;
    private List<List<List<CommunityPropertyBean>>> list3;

    /**
     * The rooms shown in `select_room`; positions in that dropdown index straight into this list.
     */
    private List<CommunityPropertyBean> room_list;

    /**
     * Read from the response's `max_depth`; `buildLists` uses it to decide how many column lists
     * to build.
     */
    private int depth = 0;
    /**
     * True from the start of parsing until its `onNext` or `onError` runs.
     */
    private boolean parsingData = false;
    /**
     * Set when the user opens the selector during parsing, so the picker opens once parsing
     * finishes.
     */
    private boolean waitingData = false;

    /**
     * Passing a non-empty `property_id` puts the screen in update mode.
     */
    public static void startIt(Context context, String property_id, String community_id) {
        Intent intent = new Intent(context, RegisterInfoActivity.class);
        intent.putExtra("property_id", property_id);
        intent.putExtra("community_id", community_id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        // Registers with the app-level activity list that `submitSuccess` later uses to finish
        // this screen.
        MyApp.getInstance().addActivity(this);

        mPresenter = new RegisterInformationPresenterImpl(this);

        setTitleText(getString(R.string.register_information_title));

        Intent intent = getIntent();
        propertyId = intent.getStringExtra("property_id");
        communityId = intent.getStringExtra("community_id");

        select_room.setOnDropDownClicked(this);
        // The answer comes back through `requestSuccess` with type 5.
        mPresenter.queryCommunityBuild(communityId);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_register_information;
    }

    /**
     * Wired up by the ViewBinder for the submit button and the build selector.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_submit:
                String name = input_name.getInput().toString().trim();
                if (name == null || name.isEmpty()) {
                    UIUtils.showToast("请输入您的姓名！");
                    return;
                }

                String phone = input_phone.getInput().toString().trim();
                if (phone == null || phone.isEmpty()) {
                    UIUtils.showToast("请输入您的手机号！");
                    return;
                }

                String build = select_build.getInput().toString().trim();
                if (build == null || build.isEmpty()) {
                    UIUtils.showToast("请选择您房产的楼栋单元号！");
                    return;
                }

                // Position chosen in the room dropdown; it is used only when the selected building
                // entry is not itself a room.
                int idx = select_room.getSelectedPosition();
                int room_id = 0;
                // If the selection path ends on an entry with `if_parent` 0, that entry is the
                // room and its id is used directly. Otherwise the room must come from the
                // dropdown. With an empty `room_list`, `room_id` stays 0, so the popup still shows
                // but `onOK` sends nothing.
                CommunityPropertyBean bean = getSelectBean();
                if (bean != null && bean.getIf_parent() == 0) {
                    room_id = bean.getId();
                } else {
                    CharSequence build_name = select_room.getInput();
                    if (null == build_name || build_name.length() == 0) {
                        UIUtils.showToast("请选择您房产的门牌号！");
                        return;
                    }
                    if (null == room_list || room_list.isEmpty()) {
                        UIUtils.showToast("无房间数据，请稍后重试");
                    } else {
                        // For example, dropdown position 2 takes `room_list.get(2).getId()`.
                        room_id = room_list.get(idx).getId();
                    }
                }

                StringBuilder builder = new StringBuilder();
                builder.append("    请确认以下信息：\n");
                builder.append("        姓名：");
                builder.append(name).append("\n");
                builder.append("        电话：");
                builder.append(phone).append("\n");
                builder.append("        房号：");
                builder.append(build);

                // The room text is added only while the dropdown row is shown. For example "A-1"
                // plus "101" gives "A-1-101".
                if (ll_sel_room.getVisibility() == View.VISIBLE) {
                    builder.append("-").append(select_room.getInput());
                }

                YesNoPopupWindow popupWindow = new YesNoPopupWindow(this);
                // The lambda-captured copy that the popup callback needs, since `room_id` is
                // reassigned above.
                int finalRoom_id = room_id;
                popupWindow.setTitleText("信息确认")
                        .setContentText(builder.toString())
                        .setNoText("修改")
                        .setOkText("确认")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                // A `room_id` of 0 means no room was resolved, so confirming does
                                // nothing.
                                if (finalRoom_id > 0) {
                                    if (propertyId == null || propertyId.isEmpty()) {
                                        mPresenter.createUserProperty(AppUtils.getToken(),
                                                phone,
                                                "" + finalRoom_id,
                                                communityId,
                                                name);
                                    } else {
                                        mPresenter.updateUserProperty(AppUtils.getToken(),
                                                phone,
                                                "" + finalRoom_id,
                                                communityId,
                                                name,
                                                propertyId);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onNo() {
                            }
                        });
                // The code expects the popup's content view to be a `TextView`; left gravity keeps
                // the multi-line summary aligned.
                TextView textView = (TextView) popupWindow.getContentView();
                textView.setGravity(Gravity.LEFT);
                popupWindow.show();

                break;
            case R.id.select_build:
                AppUtils.hideSoftKeyboard(this);
                // Marks the selector as active; `showBuildPicker` clears this on a pick or on
                // cancel.
                view.setSelected(true);
                selectBuild();
                break;
        }
    }

    @Override
    public void requestError(BaseBean bean, int type) {

    }

    @Override
    public void requestError(String msg, int type) {
        showRequestErrorPopup("请求失败 " + msg);
        // 52: room query
        if (type == 52) {
            room_list = new ArrayList<>();
            select_room.setList(room_list);
        }
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int type) {
        // Type 5 is the building tree, 52 a room list, 6 and 7 share the estate-saving path, and
        // 12 returns a user record.
        switch (type) {
            case 5:
                parseCommunityData(jsonObject);
                break;
            case 52:
                JsonObject data = jsonObject.getAsJsonObject("data");
                JsonArray jsonArray = data.getAsJsonArray("list");
                room_list = GsonUtil.jsonArrayToList(jsonArray, CommunityPropertyBean.class);
                // A building was chosen and its rooms arrived, so the selector is labelled as a
                // building and the room row is shown.
                select_build.set("楼栋号", "请选择楼栋号");
                ll_sel_room.setVisibility(View.VISIBLE);
                select_room.setList(room_list);
                break;
            case 6:
            case 7:
                LoginBean.EstateBean estateBean = GsonUtil.jsonToBean(jsonObject.getAsJsonObject("data"), LoginBean.EstateBean.class);
                LoginBean loginBean = AppUtils.getLoginBean();
                loginBean.setEstate(estateBean);
                // The stored login record gets the returned estate and `hasProperty` set to 2
                // before it is saved.
                loginBean.setHasProperty(2);
                AppUtils.saveLoginBean(loginBean);

                submitSuccess();
                break;
            case 12:
                UserBean userBean = GsonUtil.jsonToBean(jsonObject, UserBean.class);
                AppUtils.saveUserBean(userBean);
                submitSuccess();
                break;
        }
    }

    private void parseCommunityData(JsonObject jsonObject) {
        // The flag is set before the async work starts, so a tap on the selector in between waits
        // instead of reading a half-built `list1`.
        parsingData = true;
        // Parsing runs on the computation scheduler, and results are delivered on the main thread.
        // If parsing throws, `onError` only clears the flags and does not open the picker.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                JsonObject data = jsonObject.getAsJsonObject("data");
                JsonArray jsonArray = data.getAsJsonArray("list");

                list1 = GsonUtil.jsonArrayToList(jsonArray, CommunityPropertyBean.class);

                depth = data.get("max_depth").getAsInt();

                emitter.onNext("ok");
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        parsingData = false;
                        // The user tapped the selector while parsing, so the loading dialog closes
                        // and the picker opens now.
                        if (waitingData) {
                            dismissLoadingDialog();
                            waitingData = false;
                            selectBuild();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        parsingData = false;
                        if (waitingData) {
                            dismissLoadingDialog();
                            waitingData = false;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts a fresh selection from the top level. If parsing is still running, it only shows a
     * loading dialog and lets `onNext` call back here.
     */
    private void selectBuild() {
        if (parsingData) {
            waitingData = true;
            showLoadingDialog(null);
            return;
        }
        selectIdxList = new ArrayList<>();
        showBuildPicker(list1);
    }

    /**
     * Returns true only for a non-empty list in which every entry has `if_parent` 0. For example
     * [room, room] gives true, [room, building] gives false, and an empty list gives false.
     */
    private boolean allRoom(List<CommunityPropertyBean> list) {
        if (list == null || list.isEmpty()) return false;
        for (CommunityPropertyBean bean : list) {
            if (bean.getIf_parent() != 0) return false;
        }
        return true;
    }

    /**
     * Shows one tree level as a single-column picker. Each pick either finishes the selection or
     * calls this method again with the chosen entry's children.
     */
    private void showBuildPicker(List<CommunityPropertyBean> list) {
        // Saves the room row's visibility, not an index, so cancel can restore it.
        final int idx = ll_sel_room.getVisibility();
        OptionsPickerView pickerView = AppUtils.createGlobalPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                select_build.setSelected(false);
                // Extends the selection path by one level before `getSelectBean` resolves it.
                selectIdxList.add(options1);

                CommunityPropertyBean bean = getSelectBean();
                if (bean == null) {
                    UIUtils.showToast("未知错误！ showBuildPicker()");
                    return;
                }

                String txt = appendSelectedText();
                select_build.setText(txt);
                List<CommunityPropertyBean> sub = bean.getSub();
                // There are four outcomes. A childless parent triggers a room query; a childless
                // non-parent is itself the room and hides the dropdown; children that are all
                // rooms fill the dropdown; otherwise the next level opens.
                if (sub == null || sub.isEmpty()) {
                    room_list = new ArrayList<>();
                    select_room.setList(room_list);
                    // 发起请求；
                    if (bean.getIf_parent() != 0) {
                        mPresenter.queryRoom(communityId, "" + bean.getId());
                    } else {
                        // The selector now holds the room itself, so it is relabelled as a room
                        // number.
                        select_build.set("房间号", "请选择房间号");
                        ll_sel_room.setVisibility(View.GONE);
                    }
                } else {
                    if (allRoom(sub)) {
                        select_build.set("楼栋号", "请选择楼栋号");
                        ll_sel_room.setVisibility(View.VISIBLE);
                        room_list = sub;
                        select_room.setList(room_list);
                    } else {
                        // Keeps the selector highlighted while the next level's picker opens.
                        select_build.setSelected(true);
                        showBuildPicker(sub);
                    }
                }
            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_build.setSelected(false);
                // Cancelling restores the earlier row visibility and label. Indices from earlier
                // levels stay in `selectIdxList`, so a partial path remains selected.
                ll_sel_room.setVisibility(idx);
                if (idx == View.VISIBLE) {
                    select_build.set("楼栋号", "请选择楼栋号");
                } else {
                    select_build.set("房间号", "请选择房间号");
                }
            }
        }).setTitleText("选择楼栋单元号").setOutSideCancelable(true).build();

        // Only the first column is filled; deeper levels open as new pickers.
        pickerView.setPicker(list, null, null);
        pickerView.show();
    }

    /**
     * Follows `selectIdxList` down from `list1` and returns the last real entry reached. It
     * returns null when no index has been chosen. It stops early at an empty or null child list or
     * at a placeholder. For example [1, 3] returns `list1[1].getSub()[3]`.
     */
    CommunityPropertyBean getSelectBean() {
        List<CommunityPropertyBean> selectList = list1;
        CommunityPropertyBean selectBean = null;
        int mp = selectIdxList == null ? 0 : selectIdxList.size();
        for (int i = 0; i < mp; i++) {
            if (selectList == null || selectList.isEmpty()) break;
            int idx = selectIdxList.get(i);
            CommunityPropertyBean current = selectList.get(idx);
            // placeholder entries end the selection path
            if (current.getName().equals(EMPTY_STRING)) break;
            selectList = current.getSub();
            selectBean = current;
        }
        return selectBean;
    }

    /**
     * 不断选取文字并且累加起来；
     */
    String appendSelectedText() {
        // Makes the same walk as `getSelectBean` but joins the names with "-". For example, names
        // "A" then "2" give "A-2".
        List<CommunityPropertyBean> selectList = list1;
        CommunityPropertyBean selectBean;
        StringBuilder builder = new StringBuilder();
        int mp = selectIdxList == null ? 0 : selectIdxList.size();
        for (int i = 0; i < mp; i++) {
            if (selectList == null || selectList.isEmpty()) break;
            int idx = selectIdxList.get(i);
            selectBean = selectList.get(idx);
            if (selectBean.getName().equals(EMPTY_STRING)) break;
            selectList = selectBean.getSub();
            if (i != 0) {
                builder.append("-");
            }
            builder.append(selectBean.getName());
        }
        return builder.toString();
    }


    /**
     * Builds per-column lists from `list1` for a multi-column picker. `list2` is built when
     * `depth` exceeds 1, and `list3` when it exceeds 2.
     */
    private void buildLists() {
        if (depth > 1) {
            list2 = buildDepth2(list1);
        }
        if (depth > 2) {
            list3 = buildDepth3(list2);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private List<CommunityPropertyBean> buildEmptyList(int depth) {
        List<CommunityPropertyBean> list = new ArrayList<>();
        if (depth > 0) {
            CommunityPropertyBean bean = new CommunityPropertyBean();
            bean.setName(EMPTY_STRING);
            bean.setSub(buildEmptyList(depth - 1));
            list.add(bean);
        }
        return list;
    }

    /**
     * Collects each top-level entry's children as one second-column list. A null child list is
     * replaced by a two-level placeholder chain and written back to the bean, so later walks see
     * it. An empty, non-null list is kept as it is.
     */
    private List<List<CommunityPropertyBean>> buildDepth2(List<CommunityPropertyBean> list1) {
        List<List<CommunityPropertyBean>> list2 = new ArrayList<>();

        List<CommunityPropertyBean> sub;
        for (CommunityPropertyBean bean : list1) {
            sub = bean.getSub();
            if (sub == null) {
                sub = buildEmptyList(2);
            }
            bean.setSub(sub);
            list2.add(sub);
        }
        return list2;
    }

    /**
     * Makes one third-column list per second-column list. Each bean's null children become a
     * one-level placeholder chain. A null second-column list yields an empty entry, so indices
     * stay aligned with `list2`.
     */
    private List<List<List<CommunityPropertyBean>>> buildDepth3(List<List<CommunityPropertyBean>> list2) {
        List<List<List<CommunityPropertyBean>>> list3 = new ArrayList<>();

        List<List<CommunityPropertyBean>> sub2;
        List<CommunityPropertyBean> sub3;
        for (List<CommunityPropertyBean> list : list2) {
            sub2 = new ArrayList<>();
            if (list != null) {
                for (CommunityPropertyBean bean : list) {
                    sub3 = bean.getSub();
                    if (sub3 == null) {
                        sub3 = buildEmptyList(1);
                    }
                    bean.setSub(sub3);
                    sub2.add(sub3);
                }
            }
            list3.add(sub2);
        }

        return list3;
    }

    /**
     * When the success popup is dismissed, other activities except `MainActivity` are finished. If
     * `MainActivity` is still registered, that call is repeated; otherwise `MainActivity` is
     * opened with 2 and this screen is finished.
     */
    private void submitSuccess() {
        SubmitSuccessPopupWindow popupWindow = (SubmitSuccessPopupWindow) new SubmitSuccessPopupWindow(this).setOnDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
                if (MyApp.getInstance().hasActivity(MainActivity.class)) {
                    MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
                } else {
                    MainActivity.openIt(RegisterInfoActivity.this, 2);
                    MyApp.getInstance().finishActivity(RegisterInfoActivity.this);
                }
            }
        });

        popupWindow.show();
    }

    /**
     * Set only as `select_room`'s dropdown listener in `initView`; it just hides the keyboard.
     */
    @Override
    public void onClick(View v) {
        AppUtils.hideSoftKeyboard(this);
    }
}
