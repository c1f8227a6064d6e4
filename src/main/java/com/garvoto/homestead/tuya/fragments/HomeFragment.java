/*
 * Builds the smart-home screen: it finds the user's homes, makes the first one current, lists that
 * home's groups and devices, and opens a control panel when a row is tapped. On each resume,
 * getHomeList asks the home SDK for the home list. With no homes it shows
 * FamilyCreateDialogFragment and asks again when that dialog's callback fires; otherwise it
 * switches the family service to the first home. getCurrentHomeDetail then loads the current
 * home's groups and devices, turns each into an ItemBean and hands them to HomeAdapter. The add
 * button starts the device activation flow, whose listener posts to mHandler so the detail is
 * reloaded after devices or rooms change.
 */
package com.garvoto.homestead.tuya.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.tuya.FamilyCreateDialogFragment;
import com.garvoto.homestead.tuya.adapter.HomeAdapter;
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.utils.ProgressUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends QMBaseFragment<IBasePresenter> {
    /**
     * Static hook that PatchProxy consults in most methods of this class; each anonymous callback
     * class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only message kind mHandler reacts to; both activation callbacks send it.
     */
    private final static int INFO_MESSAGE = 1;
    private HomeAdapter mAdapter;

    /**
     * Empty-state view, hidden once a home detail yields at least one row.
     */
    private LinearLayout llEmpty;
    /**
     * Moves activation results onto this Handler's looper, which belongs to the thread that built
     * the fragment, before any view or SDK work is done with them.
     */
    private  Handler mHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 3812, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 3812, new Class[]{Message.class}, Void.TYPE);
            } else if (msg.what == INFO_MESSAGE) {
                if (msg.obj != null) {
                    // Every message sent from addDevice carries a string, so a device or room
                    // change reloads the current home's detail.
                    getCurrentHomeDetail();
                } else {
                    // 错误
                    Toast.makeText(requireContext(), "msg null", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    @Override
    public void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3797, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3797, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initView(view);

        llEmpty = view.findViewById(R.id.ll_empty);
        // The add button starts activation. The listener that addDevice registers stays in place
        // until onDestroy clears it.
        view.findViewById(R.id.btn_add).setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3806, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3806, new Class[]{View.class}, Void.TYPE);
            } else {
                addDevice();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.home_recycler);
        // A vertical list of home rows. The adapter starts with no data and is filled by
        // getCurrentHomeDetail.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new HomeAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(ItemBean bean, int position) {
                if (PatchProxy.isSupport(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3813, new Class[]{ItemBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3813, new Class[]{ItemBean.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // The panel service is looked up on each tap rather than held, so it is
                    // whatever the service manager returns at that moment.
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager()
                            .findServiceByInterface(AbsPanelCallerService.class.getName());
                    // Device rows never set a group id, so it stays 0 and marks a device; a row
                    // with any other group id is treated as a group. For example, a device row
                    // with groupId 0 opens the panel for its devId, while a row with groupId 42
                    // opens the panel for group 42.
                    if (bean.getGroupId() == 0L) {
                        service.goPanelWithCheckAndTip(requireActivity(), bean.getDevId());
                    } else {
                        // Admin rights come from the cached home bean for the current home. If
                        // that bean is missing, the user is treated as not admin.
                        boolean isAdmin = TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()) != null
                                && TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()).isAdmin();
                        service.goPanelWithCheckAndTip(requireActivity(), bean.getGroupId(), isAdmin);
                    }
                }
            }
        });
    }
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3798, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3798, new Class[0], Void.TYPE);
            return;
        }
        // Querying on every resume keeps the list current after the user comes back from other
        // screens, such as activation or a device panel.
        super.onResume();
        // 发起请求
        getHomeList();
    }

    /**
     * Activation results that come after the screen is gone have no screen to reload; the next
     * screen's resume queries the homes again.
     */
    @Override
    public void onDestroy() {
        // Drops the activation listener so its callbacks stop posting to this fragment's Handler.
        TuyaDeviceActivatorManager.setListener(null);
        // Removes any queued INFO_MESSAGE, so handleMessage never runs getCurrentHomeDetail, which
        // needs the activity, once the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Override
    public int bindingLayout() {
        return R.layout.fragment_smart_home;
    }

    /**
     * 添加设备
     */
    public void addDevice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3799, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3799, new Class[0], Void.TYPE);
        } else {
            // Starts the SDK's activation screen for the current relation id. Results come back
            // only through the listener set just below.
            TuyaDeviceActivatorManager.startDeviceActiveAction(requireActivity(),
                    TyActivatorRelationKit.INSTANCE.getRelation().getRelationId());

            // The listener only posts messages. The reload itself runs in mHandler on its looper,
            // not on whatever thread calls these methods.
            TuyaDeviceActivatorManager.setListener(new ITuyaDeviceActiveListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDevicesAdd(List<String> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3814, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3814, new Class[]{List.class}, Void.TYPE);
                    } else {
                        StringBuilder b = new StringBuilder();

                        // Builds one line per new device id; for two ids the text holds two lines,
                        // each ending in a newline. handleMessage only checks that this text is
                        // not null.
                        for (String id : list) {
                            b.append("add device success, id: " + id);
                            b.append("\n");
                        }

                        Message message = Message.obtain();
                        message.what = INFO_MESSAGE;
                        message.obj = b.toString();
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onRoomDataUpdate() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3815, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3815, new Class[0], Void.TYPE);
                    } else {
                        Message message = Message.obtain();
                        message.what = INFO_MESSAGE;
                        // Any non-null object would work here. This string lets a room update
                        // trigger the same reload as added devices.
                        message.obj = "onRoomDataUpdate";
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onOpenDevicePanel(String devId) {

                }
            });
        }


    }

    /**
     * Asks the SDK for all of the user's homes. Both callbacks check getActivity, because the
     * answer can arrive after the fragment is detached.
     */
    private void getHomeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3800, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3800, new Class[0], Void.TYPE);
        } else {
            TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(List<HomeBean> homeBeans) {
                    if (PatchProxy.isSupport(new Object[]{homeBeans}, this, changeQuickRedirect, false, 3816, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{homeBeans}, this, changeQuickRedirect, false, 3816, new Class[]{List.class}, Void.TYPE);
                    } else {
                        // A screen left before the answer came has nothing to show it on.
                        if (getActivity() == null) {
                            return;
                        }
                        // When there are no homes, the dialog's callback calls getHomeList again,
                        // and the code after this branch still runs and hides the loading.
                        if (homeBeans.isEmpty()) {
                            FamilyCreateDialogFragment fragment = FamilyCreateDialogFragment.newInstance();
                            fragment.setOnDialogCreated(() -> {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3818, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3818, new Class[0], Void.TYPE);
                                } else {
                                    // 创建完成以后重新刷新家庭列表
                                    getHomeList();
                                }
                            });
                            // The dialog is added to the child fragment manager, so it goes away
                            // together with this fragment.
                            fragment.show(getChildFragmentManager(), "FamilyCreateDialogFragment");
                        } else {
                            // Always picks the first home in the returned order.
                            // getCurrentHomeDetail then reads the current home id from the family
                            // service.
                            setCurrentFamily(homeBeans.get(0));
                        }
                        // 隐藏 loading 动画
                        ProgressUtil.hideLoading();
                        for (HomeBean homeBean : homeBeans) {
                            getCurrentHomeDetail();
                        }
                    }

                }

                @Override
                public void onError(String errorCode, String error) {
                    if (PatchProxy.isSupport(new Object[]{errorCode, error}, this, changeQuickRedirect, false, 3817, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorCode, error}, this, changeQuickRedirect, false, 3817, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Hides the loading on error as well, so it does not stay on screen. The
                        // toast is shown only when an activity is attached.
                        ProgressUtil.hideLoading();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorCode + "\n" + error, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

    }



    /**
     * Switches the family service's current family to this home by id and name.
     * getCurrentHomeDetail and the tap handler later read the current home id from the same
     * service.
     */
    public void setCurrentFamily(HomeBean homeBean) {
        if (PatchProxy.isSupport(new Object[]{homeBean}, this, changeQuickRedirect, false, 3801, new Class[]{HomeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{homeBean}, this, changeQuickRedirect, false, 3801, new Class[]{HomeBean.class}, Void.TYPE);
        } else {
            AbsBizBundleFamilyService service = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
            service.shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
        }

    }

    /**
     * Looks the family service up again on every call instead of caching it.
     */
    private AbsBizBundleFamilyService getService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3802, new Class[0], AbsBizBundleFamilyService.class)) {
            return (AbsBizBundleFamilyService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3802, new Class[0], AbsBizBundleFamilyService.class);
        } else {
            return (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        }
    }


    /**
     * Loads the detail of the current home. Both outcomes hide the loading dialog this method
     * shows.
     */
    private void getCurrentHomeDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3803, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3803, new Class[0], Void.TYPE);
        } else {
            // The loading dialog is tied to the activity, and requireActivity throws when the
            // fragment has no activity.
            ProgressUtil.showLoading(requireActivity(), "Loading...");
            TuyaHomeSdk.newHomeInstance(getService().getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(HomeBean homeBean) {
                    if (PatchProxy.isSupport(new Object[]{homeBean}, this, changeQuickRedirect, false, 3819, new Class[]{HomeBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{homeBean}, this, changeQuickRedirect, false, 3819, new Class[]{HomeBean.class}, Void.TYPE);
                    } else {
                        // Groups are added before devices, so group rows come first in the list; 8
                        // is only the starting capacity.
                        final List<ItemBean> list = new ArrayList<>(8);
                        // 装载分组
                        for (GroupBean groupBean : homeBean.getGroupList()) {
                            list.add(getItemBeanFromGroup(groupBean));
                        }

                        // 装载设备
                        for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                            list.add(getItemBeanFromDevice(deviceBean));
                        }

                        if (!list.isEmpty()) {
                            llEmpty.setVisibility(View.GONE);
                        }

                        // Hands this new list to the adapter, which keeps the list itself and
                        // redraws all rows.
                        mAdapter.setData(list);

                        // 隐藏 loading 动画
                        ProgressUtil.hideLoading();
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    if (PatchProxy.isSupport(new Object[]{errorCode, error}, this, changeQuickRedirect, false, 3820, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorCode, error}, this, changeQuickRedirect, false, 3820, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        ProgressUtil.hideLoading();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorCode + "\n" + error, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

    }

    /**
     * Group rows carry the group id and leave devId null. The tap handler checks this group id to
     * open a group panel.
     */
    private ItemBean getItemBeanFromGroup(GroupBean groupBean) {
        if (PatchProxy.isSupport(new Object[]{groupBean}, this, changeQuickRedirect, false, 3804, new Class[]{GroupBean.class}, ItemBean.class)) {
            return (ItemBean) PatchProxy.accessDispatch(new Object[]{groupBean}, this, changeQuickRedirect, false, 3804, new Class[]{GroupBean.class}, ItemBean.class);
        } else {
            ItemBean bean = new ItemBean();
            bean.setGroupId(groupBean.getId());
            bean.setTitle(groupBean.getName());
            bean.setIconUrl(groupBean.getIconUrl());
            return bean;
        }
    }

    /**
     * Device rows set devId and leave groupId at its default of 0, which the tap handler reads as
     * a device.
     */
    private ItemBean getItemBeanFromDevice(DeviceBean deviceBean) {
        if (PatchProxy.isSupport(new Object[]{deviceBean}, this, changeQuickRedirect, false, 3805, new Class[]{DeviceBean.class}, ItemBean.class)) {
            return (ItemBean) PatchProxy.accessDispatch(new Object[]{deviceBean}, this, changeQuickRedirect, false, 3805, new Class[]{DeviceBean.class}, ItemBean.class);
        } else {
            ItemBean bean = new ItemBean();
            bean.setDevId(deviceBean.getDevId());
            bean.setIconUrl(deviceBean.getIconUrl());
            bean.setTitle(deviceBean.getName());
            return bean;
        }
    }

    /**
     * One row of the home list, built from either a group or a device; whether devId or groupId is
     * set tells the two apart.
     */
    public static class ItemBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String iconUrl;
        private String title;
        private String devId;
        private long groupId;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
