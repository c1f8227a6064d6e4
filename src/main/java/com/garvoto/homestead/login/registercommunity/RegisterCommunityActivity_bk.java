/*
 * Lets a user register a new property in a community, or update an existing one, by choosing
 * building, unit and room and confirming name and phone. On start it reads the property and
 * community ids from the intent and asks the presenter for the community's building tree. The
 * reply is parsed off the main thread into list1, list2 and list3, the shape a cascading picker of
 * up to three columns takes. Picking a node either requests its rooms for select_room or hides the
 * room row. Submit validates the inputs, shows a confirmation popup, then creates or updates the
 * property. parsingData and waitingData let a picker request made before parsing ends open the
 * picker once parsing finishes.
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

public class RegisterCommunityActivity_bk extends QMBaseActivity<RegisterInformationPresenter>
        implements RegisterInformationView, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced in initView by the intent extra, which may be null; a non-empty value makes onOK
     * update this property instead of creating one.
     */
    private String propertyId = "";
    private String communityId = "";

    InputItem input_name, input_phone, select_build;
    LinearLayout ll_sel_room;
    DropChoosePropertyView select_room;

    /**
     * list1 holds the top-level nodes. list2 has one entry per list1 node, that node's own sub
     * list. list3 has, per list2 entry, the sub lists of its nodes. The lists share objects with
     * the tree.
     */
    private List<CommunityPropertyBean> list1;
    private List<List<CommunityPropertyBean>> list2;
    private List<List<List<CommunityPropertyBean>>> list3;

    /**
     * Rooms of the chosen building node; select_room's selected position indexes into it when the
     * room id is read on submit.
     */
    private List<CommunityPropertyBean> room_list;
    /**
     * max_depth from the building reply, forced to 0 when the list is empty; showBuildPicker
     * handles 1 to 3 columns.
     */
    private int depth = 0;

    /**
     * Column indices from the last picker selection, read level by level by getSelectBean and
     * appendSelectedText.
     */
    private int select_1;
    private int select_2;
    private int select_3;

    /**
     * parsingData is true from the start of parseCommunityData until its onNext runs on the main
     * thread. waitingData marks a picker request made in that window.
     */
    private boolean parsingData = false;
    private boolean waitingData = false;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        MyApp.getInstance().addActivity(this);
        mPresenter = new RegisterInformationPresenterImpl(this);
        setTitleText(getString(R.string.register_information_title));
        Intent intent = getIntent();
        this.propertyId = intent.getStringExtra("property_id");
        this.communityId = intent.getStringExtra("community_id");

        // select_room's drop-down click goes to onClick, which only hides the soft keyboard.
        this.select_room.setOnDropDownClicked(this);
        // requestSuccess hands the reply to parseCommunityData when the request code is 5.
        this.mPresenter.queryCommunityBuild(this.communityId);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_register_information;
    }

    /**
     * Handles clicks that the view binder forwards from btn_do_submit and select_build.
     */
    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2497, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_do_submit:
                // Checks run in order: name, phone, building. The first empty one shows a toast
                // and stops without a popup.
                final String userName = this.input_name.getInput().toString().trim();
                if (userName == null || userName.isEmpty()) {
                    UIUtils.showToast("请输入您的姓名！");
                    return;
                }
                final String phone = this.input_phone.getInput().toString().trim();
                if (phone == null || phone.isEmpty()) {
                    UIUtils.showToast("请输入您的手机号！");
                    return;
                }
                String building = this.select_build.getInput().toString().trim();
                if (building == null || building.isEmpty()) {
                    UIUtils.showToast("请选择您房产的楼栋单元号！");
                    return;
                }
                int selectedPosition = this.select_room.getSelectedPosition();
                // A non-zero if_parent on the chosen node means it has rooms, so the id comes from
                // room_list at select_room's position. Otherwise the node itself is the room.
                // Example: picking unit 2 of building A with if_parent 1 uses the chosen room's
                // id, while if_parent 0 uses unit 2's own id.
                CommunityPropertyBean selectBean = getSelectBean(this.list1, 1, this.depth);
                int id = 0;
                if (selectBean.getIf_parent() != 0) {
                    CharSequence input = this.select_room.getInput();
                    if (input == null || input.length() == 0) {
                        UIUtils.showToast("请选择您房产的门牌号！");
                        return;
                    } else if (this.room_list != null && !this.room_list.isEmpty()) {
                        id = this.room_list.get(selectedPosition).getId();
                    } else {
                        UIUtils.showToast("无房间数据，请稍后重试");
                    }
                } else {
                    id = selectBean.getId();
                }
                // Copied into a final local so the popup callback can capture it. It stays 0 when
                // no room id was found, and onOK then sends nothing.
                final int roomId = id;
                // With building text A-2 and room 301, the room line reads A-2-301. The room part
                // is added only while the room row is visible.
                StringBuilder sb = new StringBuilder();
                sb.append("    请确认以下信息：\n");
                sb.append("        姓名：");
                sb.append(userName);
                sb.append("\n");
                sb.append("        电话：");
                sb.append(phone);
                sb.append("\n");
                sb.append("        房号：");
                sb.append(building);
                // The room row is only shown when the chosen building node has rooms.
                if (this.ll_sel_room.getVisibility() == View.VISIBLE) {
                    sb.append("-");
                    sb.append(this.select_room.getInput());
                }
                YesNoPopupWindow yesNoPopupWindow = new YesNoPopupWindow(this);
                yesNoPopupWindow.setTitleText("信息确认").setContentText(sb.toString()).setNoText("修改").setOkText("确认").setOnButtons(new BasePopupWindow.IOnButtons() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onNo() {
                    }

                    @Override
                    public void onOK() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2519, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A non-empty propertyId sends an update carrying that id and returns;
                        // otherwise a create is sent with the same token, phone, room, community
                        // and name.
                        if (roomId > 0) {
                            if (RegisterCommunityActivity_bk.this.propertyId != null && !RegisterCommunityActivity_bk.this.propertyId.isEmpty()) {
                                RegisterCommunityActivity_bk.this.mPresenter.updateUserProperty(AppUtils.getToken(), phone, "" + roomId, RegisterCommunityActivity_bk.this.communityId, userName, RegisterCommunityActivity_bk.this.propertyId);
                                return;
                            }
                            RegisterCommunityActivity_bk.this.mPresenter.createUserProperty(AppUtils.getToken(), phone, "" + roomId, RegisterCommunityActivity_bk.this.communityId, userName);
                        }
                    }
                });
                // The popup's content view is used as a TextView and left-aligned so the indented
                // multi-line summary lines up.
                TextView textView = (TextView) yesNoPopupWindow.getContentView();
                textView.setGravity(Gravity.LEFT);
                yesNoPopupWindow.show();
                return;
            case R.id.select_build:
                AppUtils.hideSoftKeyboard(this);
                // The selected state stays set while the picker is open; the picker's select and
                // cancel handlers clear it.
                view.setSelected(true);
                showBuildPicker();
                return;
            default:
                return;
        }
    }

    @Override
    public void requestError(String msg, int requestCode) {
        // Shows an error popup for every failed request.
        if (PatchProxy.proxy(new Object[]{msg, new Integer(requestCode)}, this, changeQuickRedirect, false, 2498, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        showRequestErrorPopup("请求失败 " + msg);
        // Code 52 is the one whose success fills room_list. On failure the room list is emptied so
        // select_room shows no rooms from an earlier building.
        if (requestCode == 52) {
            this.room_list = new ArrayList();
            this.select_room.setList(this.room_list);
        }
    }

    /**
     * Failures reported as a BaseBean are ignored.
     */
    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        if (PatchProxy.proxy(new Object[]{jsonObject, new Integer(requestCode)}, this, changeQuickRedirect, false, 2499, new Class[]{JsonObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Code 5 carries the building tree. Codes 6 and 7 store the returned estate on the saved
        // login with hasProperty 2. Code 12 saves the user bean. Codes 6, 7 and 12 end in the
        // success popup.
        if (requestCode == 5) {
            parseCommunityData(jsonObject);
        } else if (requestCode == 6 || requestCode == 7) {
            LoginBean.EstateBean estateBean = (LoginBean.EstateBean) GsonUtil.jsonToBean(jsonObject.getAsJsonObject("data"), LoginBean.EstateBean.class);
            LoginBean loginBean = AppUtils.getLoginBean();
            loginBean.setEstate(estateBean);
            loginBean.setHasProperty(2);
            AppUtils.saveLoginBean(loginBean);
            submitSuccess();
        } else if (requestCode == 12) {
            AppUtils.saveUserBean((UserBean) GsonUtil.jsonToBean(jsonObject, UserBean.class));
            submitSuccess();
        } else if (requestCode == 52) {
            // Rooms arrive under data.list; the room row is shown and select_room gets the new
            // list.
            this.room_list = GsonUtil.jsonArrayToList(jsonObject.getAsJsonObject("data").getAsJsonArray("list"), CommunityPropertyBean.class);
            this.select_build.set("楼栋号", "请选择楼栋号");
            this.ll_sel_room.setVisibility(View.VISIBLE);
            this.select_room.setList(this.room_list);
        }

    }

    private void parseCommunityData(final JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2500, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // Set before subscribing, so a picker opened during parsing waits instead of reading
        // half-built lists.
        this.parsingData = true;
        Observable.create(new ObservableOnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(ObservableEmitter observableEmitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 2522, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                JsonObject asJsonObject = jsonObject.getAsJsonObject("data");
                JsonArray asJsonArray = asJsonObject.getAsJsonArray("list");
                RegisterCommunityActivity_bk.this.list1 = GsonUtil.jsonArrayToList(asJsonArray, CommunityPropertyBean.class);
                // Any other depth, including the 0 set for an empty list, reaches the default
                // branch in showBuildPicker.
                RegisterCommunityActivity_bk.this.depth = asJsonObject.get("max_depth").getAsInt();
                if (RegisterCommunityActivity_bk.this.list1 == null || RegisterCommunityActivity_bk.this.list1.isEmpty()) {
                    RegisterCommunityActivity_bk.this.depth = 0;
                } else {
                    // Runs only for a non-empty list, since buildDepth2 iterates list1.
                    RegisterCommunityActivity_bk.this.buildLists();
                }
                // The single emission only signals completion; the value itself is not used.
                observableEmitter.onNext("ok");
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onNext(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2520, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // If the picker was requested during parsing, the loading dialog is closed and the
                // picker opened now.
                RegisterCommunityActivity_bk.this.parsingData = false;
                if (RegisterCommunityActivity_bk.this.waitingData) {
                    RegisterCommunityActivity_bk.this.dismissLoadingDialog();
                    RegisterCommunityActivity_bk.this.waitingData = false;
                    RegisterCommunityActivity_bk.this.showBuildPicker();
                }
            }

            public void onSubscribe(Disposable disposable) {
            }
        });

    }

    private void showBuildPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While parsing, waitingData is set and a loading dialog shown; parseCommunityData's
        // onNext opens the picker later.
        if (this.parsingData) {
            this.waitingData = true;
            showLoadingDialog(null);
            return;
        }
        // The room row's visibility before the picker opens, captured so cancel can restore it.
        final int visibility = this.ll_sel_room.getVisibility();
        OptionsPickerView build = AppUtils.createGlobalPicker(this, new OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(options2), new Integer(options3), view}, this, changeQuickRedirect, false, 2524, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the three column indices, then writes the chosen path, such as A-2, into
                // select_build.
                RegisterCommunityActivity_bk.this.select_build.setSelected(false);

                RegisterCommunityActivity_bk.this.select_1 = options1;
                RegisterCommunityActivity_bk.this.select_2 = options2;
                RegisterCommunityActivity_bk.this.select_3 = options3;
                StringBuilder sb = new StringBuilder();
                RegisterCommunityActivity_bk.this.appendSelectedText(RegisterCommunityActivity_bk.this.list1, 1, RegisterCommunityActivity_bk.this.depth, sb);
                RegisterCommunityActivity_bk.this.select_build.setText(sb.toString());
                CommunityPropertyBean selectBean = RegisterCommunityActivity_bk.this.getSelectBean(RegisterCommunityActivity_bk.this.list1, 1, RegisterCommunityActivity_bk.this.depth);
                // Rooms are cleared at once, so a room chosen for the previous building cannot be
                // submitted with this one.
                RegisterCommunityActivity_bk.this.room_list = new ArrayList();
                RegisterCommunityActivity_bk.this.select_room.setList(RegisterCommunityActivity_bk.this.room_list);
                if (selectBean.getIf_parent() != 0) {
                    // A node with rooms triggers a room query; the room row becomes visible when
                    // that reply arrives as code 52.
                    RegisterCommunityActivity_bk.this.mPresenter.queryRoom(RegisterCommunityActivity_bk.this.communityId, "" + selectBean.getId());
                    return;
                }
                // A node without rooms is the room itself, so the room row is hidden.
                RegisterCommunityActivity_bk.this.select_build.set("房间号", "请选择房间号");
                RegisterCommunityActivity_bk.this.ll_sel_room.setVisibility(View.GONE);
            }
        })
                .setOnCancelClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2523, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        RegisterCommunityActivity_bk.this.select_build.setSelected(false);
                        // Cancel restores the earlier row visibility and the label that goes with
                        // it, undoing any change made to the labels.
                        RegisterCommunityActivity_bk.this.ll_sel_room.setVisibility(visibility);
                        if (visibility == View.VISIBLE) {
                            RegisterCommunityActivity_bk.this.select_build.set("楼栋号", "请选择楼栋号");
                        } else {
                            RegisterCommunityActivity_bk.this.select_build.set("房间号", "请选择房间号");
                        }

                    }
                }).setTitleText("选择楼栋单元号").setOutSideCancelable(true).build();
        // The depth decides how many columns the picker shows. Any other depth shows a toast, and
        // build.show() still runs.
        switch (this.depth) {
            case 1:
                build.setPicker(this.list1, null, null);
                break;
            case 2:
                build.setPicker(this.list1, this.list2, null);
                break;
            case 3:
                build.setPicker(this.list1, this.list2, this.list3);
                break;
            default:
                UIUtils.showToast("超出预期的数据深度！");
                break;
        }
        build.show();
    }

    /**
     * Walks the tree from level depth down to maxDepth using the stored picker indices and returns
     * the deepest real node. A null or empty list, an unknown level or a placeholder gives null.
     */
    CommunityPropertyBean getSelectBean(List<CommunityPropertyBean> list, int depth, int maxDepth) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{list, new Integer(depth), new Integer(maxDepth)}, this, changeQuickRedirect, false, 2502, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, CommunityPropertyBean.class);
        if (proxyRet.isSupported) {
            return (CommunityPropertyBean) proxyRet.result;
        } else if (list == null || list.isEmpty()) {
            return null;
        } else {
            int i;
            switch (depth) {
                case 1:
                    i = this.select_1;
                    break;
                case 2:
                    i = this.select_2;
                    break;
                case 3:
                    i = this.select_3;
                    break;
                default:
                    return null;
            }
            // The index is the stored picker column for this level, so the list must be the same
            // one the picker showed at that column.
            CommunityPropertyBean bean = list.get(i);
            if (bean.getName().equals(EMPTY_STRING)) {
                return null;
            }
            List<CommunityPropertyBean> sub = bean.getSub();
            // Recursion goes one level deeper each call until maxDepth. If the level below gives
            // null, this node is returned. Example: with depth 3, picking A, unit 2 and a
            // placeholder at level 3 returns unit 2.
            if (depth == maxDepth) {
                return bean;
            }
            CommunityPropertyBean next = getSelectBean(sub, depth + 1, maxDepth);
            return next != null ? next : bean;
        }
    }

    /**
     * The id of the node getSelectBean finds, or 0 when it finds none.
     */
    int getSelectedId(List<CommunityPropertyBean> list, int depth, int maxDepth) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{list, new Integer(depth), new Integer(maxDepth)}, this, changeQuickRedirect, false, 2503, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyRet.isSupported) {
            return (Integer) proxyRet.result;
        }
        CommunityPropertyBean selectBean = getSelectBean(list, depth, maxDepth);
        if (selectBean != null) {
            return selectBean.getId();
        }
        return 0;
    }

    /**
     * Appends the names along the chosen path, joined by "-", and returns false when this level
     * adds nothing: an unknown level, an empty list or a placeholder.
     */
    boolean appendSelectedText(List<CommunityPropertyBean> list, int depth, int maxDepth, StringBuilder sb) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{list, new Integer(depth), new Integer(maxDepth), sb}, this, changeQuickRedirect, false, 2504, new Class[]{List.class, Integer.TYPE, Integer.TYPE, StringBuilder.class}, Boolean.TYPE);
        if (proxyRet.isSupported) {
            return (Boolean) proxyRet.result;
        } else {
            int i;
            switch (depth) {
                case 1:
                    i = this.select_1;
                    break;
                case 2:
                    i = this.select_2;
                    break;
                case 3:
                    i = this.select_3;
                    break;
                default:
                    return false;
            }
            // There is no null check here, so callers pass a non-null list; the recursive call is
            // only made for a non-null sub.
            if (list.isEmpty()) {
                return false;
            }
            CommunityPropertyBean bean = list.get(i);
            if (bean.getName().equals(EMPTY_STRING)) {
                return false;
            }
            sb.append(bean.getName());
            List<CommunityPropertyBean> sub = bean.getSub();
            if (depth < maxDepth && sub != null && sub.size() > 0) {
                sb.append("-");
                if (!appendSelectedText(sub, depth + 1, maxDepth, sb)) {
                    // Removes the "-" added before a level that appended nothing. Example: A
                    // followed by a placeholder first gives "A-", which is trimmed to "A".
                    sb.replace(sb.length() - 1, sb.length(), "");
                }
            }
            return true;
        }
    }

    private void buildLists() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // buildDepth3 reads list2, so buildDepth2 must run first. A depth of 1 builds neither, and
        // the picker uses list1 alone.
        if (this.depth > 1) {
            buildDepth2();
        }
        if (this.depth > 2) {
            buildDepth3();
        }
    }

    /**
     * Builds a chain of nested placeholders, levels deep. For 2 this gives one placeholder whose
     * sub holds one placeholder with an empty sub; for 0 it gives an empty list.
     */
    private List<CommunityPropertyBean> buildEmptyList(int levels) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{new Integer(levels)}, this, changeQuickRedirect, false, 2506, new Class[]{Integer.TYPE}, List.class);
        if (proxyRet.isSupported) {
            return (List) proxyRet.result;
        }
        ArrayList arrayList = new ArrayList();
        // Recursion stops at 0 levels with an empty list, so the chain ends in an empty sub.
        if (levels > 0) {
            CommunityPropertyBean communityPropertyBean = new CommunityPropertyBean();
            communityPropertyBean.setName(EMPTY_STRING);
            communityPropertyBean.setSub(buildEmptyList(levels - 1));
            arrayList.add(communityPropertyBean);
        }
        return arrayList;
    }

    // Name of the placeholder entries that pad missing levels in the picker
    private static final String EMPTY_STRING = "—·—";

    private void buildDepth2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.list2 = new ArrayList();
        // Each list2 entry is a node's own sub list. A null sub becomes a two-level placeholder
        // chain, so columns 2 and 3 still have an entry. The chain is also written back into the
        // node so the tree matches list2.
        for (CommunityPropertyBean communityPropertyBean : this.list1) {
            List<CommunityPropertyBean> sub = communityPropertyBean.getSub();
            if (sub == null) {
                sub = buildEmptyList(2);
            }
            communityPropertyBean.setSub(sub);
            this.list2.add(sub);
        }
    }

    private void buildDepth3() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.list3 = new ArrayList();
        // list3 entries line up with list2 by index. A null list2 entry gives an empty inner list,
        // and each null sub becomes a single placeholder written back into its node.
        for (List<CommunityPropertyBean> list : this.list2) {
            List<List<CommunityPropertyBean>> arrayList = new ArrayList();
            if (list != null) {
                for (CommunityPropertyBean communityPropertyBean : list) {
                    List<CommunityPropertyBean> sub = communityPropertyBean.getSub();
                    if (sub == null) {
                        sub = buildEmptyList(1);
                    }
                    communityPropertyBean.setSub(sub);
                    arrayList.add(sub);
                }
            }
            this.list3.add(arrayList);
        }
    }

    private void submitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The next step happens when the popup is dismissed, not when it is shown.
        new SubmitSuccessPopupWindow(this).setOnDismiss(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2525, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // When MainActivity is still open, finishing the others leaves the user there.
                // Otherwise MainActivity is started with 2 and this activity is finished.
                MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
                if (MyApp.getInstance().hasActivity(MainActivity.class)) {
                    MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
                } else {
                    MainActivity.openIt(RegisterCommunityActivity_bk.this, 2);
                    MyApp.getInstance().finishActivity(RegisterCommunityActivity_bk.this);
                }
            }
        }).show();
    }

    /**
     * Attached in initView as select_room's drop-down click handler.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2510, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * propertyId is stored as property_id and communityId as community_id, the keys initView reads.
     * A null or empty propertyId leads to creating a property.
     */
    public static void startIt(Context context, String propertyId, String communityId) {
        // Static, so the proxy is given null for the instance and true for the static flag.
        if (PatchProxy.proxy(new Object[]{context, propertyId, communityId}, null, changeQuickRedirect, true, 2511, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, RegisterCommunityActivity_bk.class);
        intent.putExtra("property_id", propertyId);
        intent.putExtra("community_id", communityId);
        context.startActivity(intent);
    }
}
