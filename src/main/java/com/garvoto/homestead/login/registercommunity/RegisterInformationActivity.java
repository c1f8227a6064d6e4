/*
 * Collects a resident's name, phone and property location, then submits them to create or update a
 * property record. On start it requests the community's building tree; the reply is parsed off the
 * main thread into three index-aligned lists for the options picker, and placeholder entries pad
 * levels that have no children. Picking a node either ends the choice, when the node has no
 * children, or requests that node's rooms, which then fill the room drop-down. Submit checks the
 * fields, takes the room id from the picker indexes or the drop-down, asks for confirmation and
 * calls the presenter; success replies update the stored login or user data and return to the main
 * screen.
 */
package com.garvoto.homestead.login.registercommunity;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
 * Receives presenter replies through requestSuccess and requestError, keyed by request code, and
 * acts as the click listener for the room drop-down.
 */
public class RegisterInformationActivity extends QMBaseActivity<RegisterInformationPresenter> implements RegisterInformationView, View.OnClickListener {

    /**
     * The Robust runtime fills this hook when a patch for this class is loaded; each method checks
     * it through PatchProxy and returns early when the patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the name given to the placeholder entries made by buildEmptyList; getSelectBean and
     * appendSelectedText stop at any entry with this name, so it must differ from every real node
     * name.
     */
    private static final String EMPTY_STRING = "—·—";
    /**
     * The generated ViewBinder assigns these fields, which is why they are package-private.
     */
    InputItem input_name;
    InputItem input_phone;
    InputItem select_build;
    DropChoosePropertyView select_room;
    LinearLayout ll_sel_room;
    private String propertyId = "";
    private String communityId = "";
    /**
     * list1 is the top level, list2.get(i) holds the children of list1.get(i), and
     * list3.get(i).get(j) holds the children of list2.get(i).get(j); buildDepth2 and buildDepth3
     * keep these indexes aligned.
     */
    private List<CommunityPropertyBean> list1;
    private List<List<CommunityPropertyBean>> list2;
    private List<List<List<CommunityPropertyBean>>> list3;

    /**
     * These are the indexes last confirmed at each picker level; they start at 0 and change only
     * in onOptionsSelect.
     */
    private int select_1;
    private int select_2;
    private int select_3;

    /**
     * Holds the level count from the reply's max_depth; 0 means there is no building data, and
     * showBuildPicker opens only for 1 to 3.
     */
    private int depth = 0;

    /**
     * parsingData is true while the background parse runs; waitingData records that the user asked
     * for the picker during that time, so the parse result opens it.
     */
    private boolean parsingData = false;
    private boolean waitingData = false;

    /**
     * Holds the rooms of the chosen node in drop-down order, so the drop-down's selected position
     * indexes into it.
     */
    private List<CommunityPropertyBean> room_list;


    @Override
    public int setLayoutId() {
        return R.layout.activity_register_information;
    }

    /**
     * Registers with the app's activity list so submitSuccess can finish it later, then reads the
     * extras set by startIt; a null property_id later selects create over update. Until the
     * building tree reply is parsed, depth stays 0.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2558, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        MyApp.getInstance().addActivity(this);
        mPresenter = new RegisterInformationPresenterImpl(this);
        setTitleText(getString(R.string.register_information_title));
        Intent intent = getIntent();
        this.propertyId = intent.getStringExtra("property_id");
        this.communityId = intent.getStringExtra("community_id");
        // Taps on the room drop-down reach onClick, which only hides the keyboard.
        select_room.setOnDropDownClicked(this);
        mPresenter.queryCommunityBuild(communityId);
    }


    /**
     * Handles the two views wired by the ViewBinder: the building selector opens the picker, and
     * submit validates and confirms.
     */
    void onViewClicked(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2559, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.select_build:
                //选择楼栋
                AppUtils.hideSoftKeyboard(this);
                // The field stays marked while the picker is in use; the select and cancel
                // handlers and the depth check in showBuildPicker clear it.
                view.setSelected(true);
                showBuildPicker();
                break;
            case R.id.btn_do_submit:
                // Fields are checked in order, and the first empty one stops the submit with a
                // toast.
                final String userName = input_name.getInput().toString().trim();
                if (userName == null || userName.isEmpty()) {
                    UIUtils.showToast("请输入您的姓名！");
                    return;
                }
                final String phone = input_phone.getInput().toString().trim();
                if (phone == null || phone.isEmpty()) {
                    UIUtils.showToast("请输入您的手机号！");
                    return;
                }
                String buildText = select_build.getInput().toString().trim();
                if (buildText == null || buildText.isEmpty()) {
                    UIUtils.showToast("请选择您房产的楼栋单元号！");
                    return;
                }
                // The room id comes from the picker when the deepest chosen node is a leaf
                // (if_parent 0), otherwise from the drop-down. For example, with depth 2, picking
                // building 1 and unit 0 whose if_parent is 1 gives
                // room_list.get(selectedPosition).getId() from the rooms fetched for that unit.
                int selectedPosition = select_room.getSelectedPosition();
                int room_id = 0;
                // getSelectBean returns null when list1 is null or empty or the first-level choice
                // is a placeholder, and that case also requires a room from the drop-down.
                CommunityPropertyBean roomBean = getSelectBean(list1, 1, depth);

                if (roomBean != null && roomBean.getIf_parent() == 0) {
                    room_id = roomBean.getId();
                } else {
                    CharSequence roomText = select_room.getInput();
                    if (roomText == null || roomText.length() == 0) {
                        UIUtils.showToast("请选择您房产的门牌号！");
                        return;
                    } else {
                        // An empty room list means the room reply failed or had no rows, because
                        // requestError empties it and onOptionsSelect resets it before each query.
                        if (room_list == null || room_list.isEmpty()) {
                            UIUtils.showToast("无房间数据，请稍后重试");
                            return;
                        } else {
                            room_id = room_list.get(selectedPosition).getId();
                        }
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("    请确认以下信息：\n");
                sb.append("        姓名：").append(userName).append("\n");
                sb.append("        电话：").append(phone).append("\n");
                sb.append("        房号：").append(buildText);
                // The room number is added only while the room row is visible, that is, when the
                // chosen node has children.
                if (ll_sel_room.getVisibility() == View.VISIBLE) {
                    sb.append("-").append(select_room.getInput());
                }

                // Copied into a final local so the anonymous button handler can read it.
                final int finalRoom_id = room_id;
                YesNoPopupWindow popupWindow = new YesNoPopupWindow(RegisterInformationActivity.this);
                popupWindow.setTitleText("信息确认").setContentText(sb.toString())
                        .setNoText("修改").setOkText("确认")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onOK() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2581, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A room id of 0 means nothing was resolved, so no request is
                                // sent. With no propertyId a new property is created; otherwise
                                // the existing one is updated with the same fields.
                                if (finalRoom_id > 0) {
                                    if (propertyId == null || propertyId.isEmpty()) {
                                        mPresenter.createUserProperty(AppUtils.getToken(), phone, ""+finalRoom_id, communityId, userName);
                                    } else {
                                        mPresenter.updateUserProperty(AppUtils.getToken(), phone, ""+finalRoom_id, communityId, userName, propertyId);
                                    }
                                }
                            }

                            @Override
                            public void onNo() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        ((TextView)popupWindow.getContentView()).setGravity(Gravity.LEFT);
                        popupWindow.show();
                break;
        }
    }

    /**
     * Shows the message for any failed request. For code 52, whose success reply fills the room
     * list, it also empties room_list and the drop-down so rooms from an earlier choice cannot be
     * submitted.
     */
    @Override
    public void requestError(String errorMsg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(requestCode)}, this, changeQuickRedirect, false, 2560, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showRequestErrorPopup("请求失败 " + errorMsg);
        switch (requestCode) {
            case 52:
                room_list = new ArrayList<>();
                select_room.setList(room_list);
                break;
        }
    }

    @Override
    public void requestError(BaseBean bean, int requestCode) {

    }

    /**
     * Dispatches replies by request code: 5 is parsed as the building tree, 52 as the room list, 6
     * and 7 as a saved estate, and 12 as user data.
     */
    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(requestCode)}, this, changeQuickRedirect, false, 2561, new Class[]{JsonObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (requestCode) {
            case 5:
                parseCommunityData(result);
                break;
            case 52:
                JsonObject data = result.getAsJsonObject("data");
                JsonArray list = data.getAsJsonArray("list");
                this.room_list = GsonUtil.jsonArrayToList(list, CommunityPropertyBean.class);
                // With the room row shown, the picker field is labelled for the building part and
                // the room comes from the drop-down.
                select_build.set("楼栋号", "请选择楼栋号");
                ll_sel_room.setVisibility(View.VISIBLE);
                select_room.setList(room_list);

                break;
            case 6:
            case 7:
                // Stores the returned estate in the saved login data and sets hasProperty to 2
                // before showing the success popup.
                LoginBean.EstateBean estateBean = GsonUtil.jsonToBean(result.getAsJsonObject("data"), LoginBean.EstateBean.class);
                LoginBean loginBean = AppUtils.getLoginBean();
                loginBean.setEstate(estateBean);
                loginBean.setHasProperty(2);
                AppUtils.saveLoginBean(loginBean);
                submitSuccess();
                break;
            case 12:
                UserBean userBean = GsonUtil.jsonToBean(result, UserBean.class);
                AppUtils.saveUserBean(userBean);
                submitSuccess();
                break;
        }
    }

    /**
     * Parses on the computation scheduler and delivers the result on the main thread. list1,
     * list2, list3 and depth are written on the background thread and read by the picker only
     * after parsingData is cleared. For example, a reply with max_depth 3 and two buildings yields
     * list1 and list2 of size 2 and list3 holding two inner lists.
     */
    private void parseCommunityData(final JsonObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2562, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        parsingData = true;
        Observable.create(new ObservableOnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2584, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                JsonObject data = result.getAsJsonObject("data");
                JsonArray jsonArray = data.getAsJsonArray("list");
                list1 = GsonUtil.jsonArrayToList(jsonArray, CommunityPropertyBean.class);
                // If max_depth is missing, the call throws inside subscribe and RxJava routes the
                // error to onError.
                depth = data.get("max_depth").getAsInt();
                if (list1 != null && !list1.isEmpty()) {
                    buildLists();
                } else {
                    // An empty tree leaves depth 0, so no lists are built and showBuildPicker
                    // takes its default branch.
                    depth = 0;
                }
                // A single onNext is enough to signal the main-thread observer; onComplete is
                // never emitted.
                e.onNext("ok");
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2583, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onNext((String) value);
                    }

                    public void onNext(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 2582, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The flag is cleared first so that the showBuildPicker call just below
                        // opens the picker instead of deferring again.
                        parsingData = false;
                        if (waitingData) {
                            dismissLoadingDialog();
                            waitingData = false;
                            showBuildPicker();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The lists may be half-filled, so depth 0 leaves the picker to the default branch.
                        depth = 0;
                        // waitingData is dropped without opening the picker, so the user has to
                        // tap the selector again.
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
     * If parsing is still running, the request is deferred: the loading dialog shows and the parse
     * observer calls back here. Otherwise it builds a picker whose levels follow depth: 1 uses
     * list1 only, 2 adds list2, and 3 adds list3.
     */
    private void showBuildPicker() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2563, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        if (parsingData) {
            waitingData = true;
            showLoadingDialog(null);
            return;
        }
        // Captured before the picker opens so a cancel can restore the room row and the matching
        // label as they were.
        final int visibility = ll_sel_room.getVisibility();
        OptionsPickerView optionsPickerView = AppUtils.createGlobalPicker(this, new OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(options2), new Integer(options3), v}, this, changeQuickRedirect, false, 2586, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                select_build.setSelected(false);

                // The indexes are stored first because appendSelectedText and getSelectBean read
                // them.
                select_1 = options1;
                select_2 = options2;
                select_3 = options3;

                StringBuilder builder = new StringBuilder();
                // Builds text such as "A-B-C" and drops levels whose chosen entry is a
                // placeholder, so a building with no units reads just "A".
                appendSelectedText(list1, 1, depth, builder);
                select_build.setText(builder.toString());

                CommunityPropertyBean roomBean = getSelectBean(list1, 1, depth);
                // The previous choice's rooms are cleared before any new query, so submit cannot
                // pick them.
                room_list = new ArrayList<>();
                select_room.setList(room_list);
                // A leaf or null choice is itself the room, so the room row hides and the field is
                // relabelled. Otherwise that node's rooms are requested, and the room row appears
                // when the reply arrives.
                if (roomBean == null || roomBean.getIf_parent() == 0) {
                    select_build.set("房间号", "请选择房间号");
                    ll_sel_room.setVisibility(View.GONE);
                } else {
                    mPresenter.queryRoom(communityId, roomBean.getId() + "");

                }

            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2585, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                select_build.setSelected(false);
                ll_sel_room.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    select_build.set("楼栋号", "请选择楼栋号");
                } else {
                    select_build.set("房间号", "请选择房间号");
                }
            }
        }).setTitleText("选择楼栋单元号").setOutSideCancelable(true).build();

        // Any depth outside 1 to 3, including 0 after an empty or failed parse, shows a toast and
        // opens nothing.
        switch (depth) {
            case 1:
                optionsPickerView.setPicker(list1, null, null);
                break;
            case 2:
                optionsPickerView.setPicker(list1, list2, null);
                break;
            case 3:
                optionsPickerView.setPicker(list1, list2, list3);
                break;
            default:
                UIUtils.showToast("超出预期的数据深度！");
                select_build.setSelected(false);
                return;
        }
        optionsPickerView.show();
    }

    /**
     * Walks down from list using select_1, select_2 and select_3 for levels 1 to 3 and returns the
     * deepest chosen non-placeholder node, stopping at maxDepth. With maxDepth 3 and indexes 0, 2,
     * 1 it visits list1[0], then its sub[2], then that node's sub[1]. If the last node is a
     * placeholder, the level-2 node is returned; if list1[0] is a placeholder, the result is null.
     */
    CommunityPropertyBean getSelectBean(List<CommunityPropertyBean> list, int depth, int maxDepth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(depth), new Integer(maxDepth)}, this, changeQuickRedirect, false, 2564, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, CommunityPropertyBean.class);
        if (proxyResult.isSupported) {
            return (CommunityPropertyBean) proxyResult.result;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        int index = 0;
        switch (depth) {
            case 1:
                index = select_1;
                break;
            case 2:
                index = select_2;
                break;
            case 3:
                index = select_3;
                break;
            default:
                return null;
        }
        CommunityPropertyBean bean = list.get(index);
        if (bean.getName().equals(EMPTY_STRING)) {
            return null;
        }
        List<CommunityPropertyBean> sub = bean.getSub();
        // At maxDepth the node is returned without looking at its children.
        if (depth == maxDepth) return bean;
        CommunityPropertyBean input = getSelectBean(sub, depth + 1, maxDepth);
        if (input != null) return input;
        return bean;
    }

    /**
     * Uses the same walk as getSelectBean and returns 0 when no node is chosen.
     */
    int getSelectedId(List<CommunityPropertyBean> list, int depth, int maxDepth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(depth), new Integer(maxDepth)}, this, changeQuickRedirect, false, 2565, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        CommunityPropertyBean input = getSelectBean(list, depth, maxDepth);
        return input != null ? input.getId() : 0;
    }

    /**
     * Appends the chosen names from this level down, joined by "-". It returns false when nothing
     * is added at this level: for a level outside 1 to 3, an empty list or a placeholder.
     */
    boolean appendSelectedText(List<CommunityPropertyBean> list, int depth, int maxDepth, StringBuilder builder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(depth), new Integer(maxDepth), builder}, this, changeQuickRedirect, false, 2566, new Class[]{List.class, Integer.TYPE, Integer.TYPE, StringBuilder.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        int index = 0;
        switch (depth) {
            case 1:
                index = select_1;
                break;
            case 2:
                index = select_2;
                break;
            case 3:
                index = select_3;
                break;
            default:
                return false;
        }
        if (list.isEmpty()) {
            return false;
        }
        CommunityPropertyBean bean = list.get(index);
        if (bean.getName().equals(EMPTY_STRING)) return false;
        builder.append(bean.getName());
        List<CommunityPropertyBean> sub = bean.getSub();
        if (depth < maxDepth && sub != null && sub.size() > 0) {
            builder.append("-");
            if (!appendSelectedText(sub, depth + 1, maxDepth, builder)) {
                // The child added nothing, so the "-" just appended is removed; for example, "A-"
                // becomes "A".
                builder.replace(builder.length() - 1, builder.length(), "");
            }
        }
        return true;
    }

    /**
     * 为缺少下级的条目补上占位项，生成选择器各级列表
     */
    private void buildLists() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2567, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Level 2 is padded before level 3 because buildDepth3 walks list2.
        if (depth > 1) {
            buildDepth2();
        }
        if (depth > 2) {
            buildDepth3();
        }

    }

    /**
     * Builds a one-item chain of placeholders nextDepth levels deep. For 2 it returns a
     * placeholder whose sub holds one placeholder with an empty sub; for 0 it returns an empty
     * list.
     */
    private List<CommunityPropertyBean> buildEmptyList(int nextDepth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(nextDepth)}, this, changeQuickRedirect, false, 2568, new Class[]{Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<CommunityPropertyBean> result = new ArrayList<>();
        if (nextDepth > 0) {
            CommunityPropertyBean empty = new CommunityPropertyBean();
            empty.setName(EMPTY_STRING);
            empty.setSub(buildEmptyList(nextDepth - 1));
            result.add(empty);
        }
        return result;
    }

    /**
     * Gives each first-level node a non-null child list, filling null ones with a two-level
     * placeholder chain, and collects them in list1 order so list2.get(i) belongs to list1.get(i).
     * The list is set back on the node so the tree walks see the same placeholders the picker
     * shows.
     */
    private void buildDepth2() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2569, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        list2 = new ArrayList<>();
        for (CommunityPropertyBean item : list1) {
            List<CommunityPropertyBean> sub = item.getSub();
            if (sub == null) {
                sub = buildEmptyList(2);
            }
            item.setSub(sub);
            list2.add(sub);
        }
    }

    /**
     * For each second-level node, taken in list2 order, collects its child list into list3 and
     * fills null ones with a single placeholder, so list3.get(i).get(j) belongs to
     * list2.get(i).get(j).
     */
    private void buildDepth3() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2570, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        list3 = new ArrayList<>();
        for (List<CommunityPropertyBean> list : list2) {
            List<List<CommunityPropertyBean>> subList = new ArrayList<>();
            // A null entry in list2 still adds an empty inner list, which keeps list3 the same
            // length as list2.
            if (list != null) {
                for (CommunityPropertyBean bean : list) {
                    List<CommunityPropertyBean> sub = bean.getSub();
                    if (sub == null) {
                        sub = buildEmptyList(1);
                    }
                    bean.setSub(sub);
                    subList.add(sub);
                }
            }
            list3.add(subList);
        }
    }

    /**
     * Shows the success popup. When it is dismissed, the app returns to MainActivity: if
     * MainActivity is open, the other registered activities are finished; if not, MainActivity is
     * opened with argument 2 and this activity is finished.
     */
    private void submitSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2571, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        new SubmitSuccessPopupWindow(this).setOnDismiss(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2587, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
                if (MyApp.getInstance().hasActivity(MainActivity.class)) {
                    MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
                } else {
                    MainActivity.openIt(RegisterInformationActivity.this, 2);
                    MyApp.getInstance().finishActivity(RegisterInformationActivity.this);
                }
            }
        }).show();
    }

    /**
     * Receives taps on the room drop-down and only hides the soft keyboard.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2572, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * Puts the ids under the keys that initView reads; a null or empty propertyId makes submit
     * create a new property instead of updating one.
     */
    public static void startIt(Context context, String propertyId, String communityId) {
        if (PatchProxy.proxy(new Object[]{context, propertyId, communityId}, null, changeQuickRedirect, true, 2573, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, RegisterInformationActivity.class);
        intent.putExtra("property_id", propertyId);
        intent.putExtra("community_id", communityId);
        context.startActivity(intent);
    }
}
