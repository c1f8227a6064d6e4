/*
 * Lets the user pick a residential community by province, city and district, either from a
 * three-level picker or from the device location. initView sets up the list and asks the presenter
 * for the whole region tree. When that data arrives, requestSuccess hands it to
 * parseCityAndCommunityData, which builds cityList and areaList off the main thread so that both
 * stay index-aligned with adminAreaList, and then starts locating. The indices select_0, select_1
 * and select_2 are the shared selection state: searchCityByLocate sets them from names,
 * guessMaybeSelection fills in defaults, and showCommunityList reads them to fill the adapter.
 * Tapping a community either saves it (purpose 1) or moves on to registration (purpose 2).
 */
package com.garvoto.homestead.login.registercommunity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.RegisterCommunityAdapter;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.AdminArea;
import com.garvoto.homestead.bean.AreaBean;
import com.garvoto.homestead.bean.CityBean;
import com.garvoto.homestead.bean.CommunityBean;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.login.registercommunity.presenter.RegisterCommunityPresenterImpl;
import com.garvoto.homestead.login.registercommunity.view.RegisterCommunityView;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.util.NativeLocator;
import com.garvoto.homestead.widget.PopupHelper;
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
 * 小区选择
 */
public class RegisterCommunityActivity extends QMBaseActivity<RegisterCommunityPresenterImpl> implements RegisterCommunityView, AdapterView.OnItemClickListener {
    /**
     * The view binder fills these three fields; tv_cur_city shows the name of the chosen district.
     */
    TextView      tv_cur_city;
    TextView      tv_locate;
    RecyclerView  rv_community_list;
    /**
     * onItemClick sets this for purpose 1, and the save response (code 44) reads it, so that
     * response relies on this being assigned first.
     */
    LoginBean.CommunityBean                 communityBean;
    private RegisterCommunityAdapter adapter;
    private List<AdminArea>    adminAreaList;
    /**
     * These are indices into adminAreaList, cityList[select_0] and areaList[select_0][select_1];
     * -1 means no match or no choice. hasSelectedCity needs all three to be non-negative.
     */
    private int select_0    = -1;
    private int select_1    = -1;
    private int select_2    = -1;
    /**
     * parseCityAndCommunityData fills this with one entry per province, in the same order as
     * adminAreaList, so the picker can index all three lists with the same option numbers.
     */
    private List<List<CityBean>>        cityList    = new ArrayList<>();
    private List<List<List<AreaBean>>>  areaList    = new ArrayList<>();
    private NativeLocator nativeLocator;
    /**
     * Holds the geocoded last device location. It is null when locating is unavailable, and
     * onLocated then reports failure.
     */
    private AddressBean   addressBean;
    private String        propertyId = null;
    private int           type       = 0;
    /**
     * The value from the intent that decides what onItemClick does: 1 saves the community, 2 opens
     * registration, and any other value ignores taps.
     */
    private int           purpose    = 0;
    /**
     * Set once the user declines the GPS prompt, or comes back from settings with GPS still off;
     * after that startLocation stops asking.
     */
    private boolean rejectGpsEnable=false;

    @Override
    public void initView() {
        super.initView();
        // The presenter has to exist before the request at the end of this method.
        mPresenter = new RegisterCommunityPresenterImpl(this);
        MyApp.getInstance().addActivity(this);
        setTitleText(getString(R.string.register_community_title));
        // If the locator fails to initialise, nativeLocator is left null and every location path
        // falls back to manual choice.
        initLocation();
        Intent   intent = getIntent();
        propertyId = intent.getStringExtra("property_id");
        type = intent.getIntExtra("type", 0);
        purpose = intent.getIntExtra("purpose", 0);
        rv_community_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_vertical_split_line));
        rv_community_list.addItemDecoration(dividerItemDecoration);
        adapter = new RegisterCommunityAdapter(this);
        adapter.setOnItemClickListener(this);
        rv_community_list.setAdapter(adapter);
        // Starts loading the region tree that the picker and the community list depend on;
        // adminAreaList stays null until it arrives.
        mPresenter.getCityCommunityList();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_register_community;
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_drop_citys:
                showCityPicker();
            break;
            case R.id.tv_locate:
                // checkPermissionAndLocate may only show a permission prompt; onLocated then runs
                // with whatever addressBean already holds.
                checkPermissionAndLocate();
                onLocated();
            break;
        }
    }

    //开始定位
    private void startLocation() {
        // The GPS prompt appears only when the user has not declined it, GPS is off (or the
        // locator is missing), and the activity is alive. It is posted on tv_locate with a 10 ms
        // delay instead of being shown directly.
        if (!rejectGpsEnable&&!checkGPSEnable() && !isFinishing() && !isDestroyed()) {
            if (tv_locate != null)
                tv_locate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new YesNoPopupWindow(RegisterCommunityActivity.this).setContentText("检测到您未开启GPS定位，定位可能不准确或定位失败，请前往开启。").setOkText("立即前往").setNoText("暂不开启").setButtonShow(3).setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                toGPSSetting();
                            }

                            @Override
                            public void onNo() {
                                rejectGpsEnable =true;
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                }, 10L);
        }
        // Geocoding runs whether or not the GPS prompt was shown; the getLocation(true) result
        // goes straight to geocodeAddress.
        if (nativeLocator != null) {
            addressBean = nativeLocator.geocodeAddress(nativeLocator.getLocation(true));
        }
    }

    public void toGPSSetting(){
        // The result comes back in onActivityResult under REQ_CODE_GPS_SETTING.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQ_CODE_GPS_SETTING);
    }
    //停止定位
    private void stopLocation() {
    }

    //定位成功
    public void onLocated() {
        // Clears the previous selection so that indices from an earlier pick are not reused.
        select_0 = select_1 = select_2 = -1;
        if (addressBean != null) {
            UIUtils.showToast("定位成功");
            stopLocation();
            searchCityByLocate(addressBean.getAdminArea(), addressBean.getCity(), addressBean.getArea());
            // If the located names match nothing in the tree, at least one index is still -1.
            // Defaults are then guessed and the user is told to choose manually.
            if (!hasSelectedCity()) {
                guessMaybeSelection();
                new com.garvoto.homestead.widget.YesNoPopupWindow(this).setTitleText("提示").setContentText("定位到您所在的城市:" + addressBean.getAdminArea() + addressBean.getCity() + addressBean.getArea() + "暂无示例平台业务部署，请根据您社区所在地手动选择您的社区。").setOkText("确定").setNoText("取消").setButtonShow(3).show();
            }
        } else {
            UIUtils.showToast("定位失败");
            guessMaybeSelection();
        }
        // Runs in both branches; if no valid selection is left, it only shows the no-data toast.
        showCommunityList();
    }

    //猜测用户比较可能选择的区域
    private void guessMaybeSelection() {
        // Example: with no located match and a non-empty tree, all three indices become 0, so the
        // first district of the first city of the first province is shown. The later checks only
        // fill indices that are still below zero, using the first entry of that level.
        if (select_0 < 0 && adminAreaList != null && adminAreaList.size() > 0)
            select_0 = select_1 = select_2 = 0;
        if (select_0 >= 0 && select_1 < 0 && cityList.get(select_0) != null && cityList.get(select_0).size() > 0) {
            select_1 = 0;
        }
        if (select_0 >= 0 && select_1 >= 0 && select_2 < 0 && areaList.get(select_0).get(select_1) != null && areaList.get(select_0).get(select_1).size() > 0) {
            select_2 = 0;
        }
    }

    private void initLocation() {
        nativeLocator = new NativeLocator(this.getApplicationContext());
        if (!nativeLocator.init()) {
            nativeLocator = null;
            UIUtils.showToast("定位开启失败");
        }
    }

    private void destroyLocation() {
        if (nativeLocator != null) nativeLocator.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the locator after the base teardown; destroyLocation skips it when init failed
        // and it is null.
        destroyLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQ_CODE_GPS_SETTING:
                // Back from the system location settings: locate again only if GPS is now on;
                // otherwise stop asking about GPS.
                if (nativeLocator!=null&&nativeLocator.isGPSEnable()){
                    checkPermissionAndLocate();
                    onLocated();
                }else {
                    rejectGpsEnable=true;
                }
            break;
        }
    }

    /**
     * checkLocatePermission passes only when both fine and coarse location are granted.
     */
    final static
    public String[] LocatePermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * The two request codes differ, so onRequestPermissionsResult and onActivityResult can tell
     * their requests apart.
     */
    private static final int REQ_CODE_LOCATE_PERMISSION = 0x2581;
    private static final int REQ_CODE_GPS_SETTING = 0x2580;

    /**
     * Returns false at the first permission that is not granted, and true only when every entry is
     * granted.
     */
    public boolean checkLocatePermission(){
        for (String permission : LocatePermissions ) {
            if (!AppUtils.checkPermission(getContext(), permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQ_CODE_LOCATE_PERMISSION:
                // This checks the current grant state rather than reading grantResults.
                if (checkLocatePermission()) {
                    startLocation();
                    onLocated();
                } else {
                    //拒绝权限
                    tv_cur_city.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onDeniedPermissions();
                        }
                    }, 100L);
                }
            break;
        }
    }

    private void onDeniedPermissions() {
        new com.garvoto.homestead.widget.YesNoPopupWindow(this).setTitleText("提示").setContentText("您拒绝了定位权限，定位失败！\n请根据您社区所在地手动选择您的社区或设置权限后重新定位。").setOkText("确定").setButtonShow(3).show();
    }

    //地区选择器
    private void showCityPicker() {
        // Shows an error instead of opening when adminAreaList is still null or areaList is empty,
        // i.e. before the region tree has been parsed.
        if (adminAreaList == null || (adminAreaList.isEmpty() && cityList == null) || (cityList.isEmpty() && areaList == null) || areaList.isEmpty()) {
            showRequestErrorPopup("暂无数据，请稍后重试");
            return;
        }
        // Captured before the picker opens. It sets the first wheel positions and, inside the
        // callback, decides whether a rejected choice becomes the new starting point.
        boolean             hasSelected = hasSelectedCity();
        final OptionsPickerView pvCustomOptions = AppUtils.createGlobalPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Picker positions map straight onto the three aligned lists; the chosen names are
                // then searched again to get the indices that are checked.
                String adminArea = adminAreaList.get(options1).getProvince();
                String city = cityList.get(options1).get(options2).getCity();
                String area = areaList.get(options1).get(options2).get(options3).getArea();
                searchCityByLocate(adminArea, city, area);
                // If the names do not resolve to three indices, the error is shown and the picker
                // reopens. If a valid selection existed before, the reopened picker starts at the
                // raw positions; otherwise it starts at 0, 0, 0.
                if (!hasSelectedCity()) {
                    showRequestErrorPopup("请选择您的社区所在的省市地区！");
                    if (hasSelected) {
                        select_0 = options1;
                        select_1 = options2;
                        select_2 = options3;
                    }
                    showCityPicker();
                } else {
                    // The label is set here, and showCommunityList sets it again from the resolved
                    // district.
                    tv_cur_city.setText(area);
                    showCommunityList();
                }
            }
        }).setTitleText("选择所在地").setSelectOptions(hasSelected ? select_0 : 0, hasSelected ? select_1 : 0, hasSelected ? select_2 : 0).build();
        // The picker's linked wheels need the three lists to be index-aligned.
        pvCustomOptions.setPicker(adminAreaList, cityList, areaList);
        pvCustomOptions.show();
    }

    private void checkPermissionAndLocate() {
        if (checkLocatePermission()) {
            startLocation();
        } else {
            // Explains why location is needed before the system dialog; declining and dismissing
            // both lead to the same denial popup.
            PopupHelper.noticePermission(this, new StringBuilder("为了帮助您快速选取您所在的小区，").append(getString(R.string.app_name_main)).append("需要访问您所在的位置。"), new BasePopupWindow.IOnButtons() {
                @Override
                public void onOK() {
                    // The answer comes back in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(RegisterCommunityActivity.this, LocatePermissions, REQ_CODE_LOCATE_PERMISSION);
                }

                @Override
                public void onNo() {
                    onDeniedPermissions();
                }

                @Override
                public void onCancel() {
                    onDeniedPermissions();
                }
            });
        }
    }

    private boolean checkGPSEnable(){
        // Returns false when the locator failed to initialise, so startLocation shows the GPS
        // prompt in that case too.
        return nativeLocator != null&& nativeLocator.isGPSEnable();
    }

    @Override
    public void requestError(BaseBean serverError, int requestCode) {

    }

    @Override
    public void requestError(String json, int requestCode) {
        // The raw response text is added to the error popup.
        showRequestErrorPopup("请求失败 " + json);
    }

    @Override
    public void requestSuccess(JsonObject json, int requestCode) {
        switch (requestCode) {
            case 121://附近小区列表
                // The nearby result replaces whatever showCommunityList had put in the adapter
                // from the district's own list.
                List<CommunityBean> communityBeans = GsonUtil.jsonArrayToList(json.getAsJsonObject("data").getAsJsonArray("list"), CommunityBean.class);
                adapter.clear();
                adapter.addDatas(communityBeans);
                adapter.notifyDataSetChanged();
            break;
            case 44://保存所选小区
                // Replaces the stored estate with one that holds only the chosen community. It
                // then closes every tracked activity, including this one (added in initView),
                // before opening the main screen.
                LoginBean loginBean = AppUtils.getLoginBean();
                loginBean.setEstate(new LoginBean.EstateBean());
                loginBean.getEstate().setCommunity(communityBean);
                loginBean.setLast_store_community(communityBean);
                loginBean.setLast_community(communityBean.getId());
                loginBean.setHasProperty(2);
                AppUtils.saveLoginBean(loginBean);
                MyApp.getInstance().finishAllActivity();
                MainActivity.openIt(RegisterCommunityActivity.this, 4);
            break;
            case 1://省市区及小区数据
                parseCityAndCommunityData(json);
            break;
        }
    }

    //按省市区名称查找对应的选中下标
    private void searchCityByLocate(String adminArea, String cityStr, String areaStr) {
        AdminArea      adminArea1 = new AdminArea();
        adminArea1.setProvince(adminArea);
        // Searches with a bean that has only the name set, and treats a negative result as not
        // found. If an outer level fails, the inner indices keep their old values, which is why
        // onLocated clears all three first.
        select_0 = adminAreaList == null ? -1 : AppUtils.lineSearch(adminAreaList, adminArea1);
        if (select_0 >= 0) {
            List<CityBean> cities = adminAreaList.get(select_0).getCities();
            CityBean       city   = new CityBean();
            city.setCity(cityStr);
            // Searches the province's own getCities list, not the cityList entry.
            select_1 = cities == null ? -1 : AppUtils.lineSearch(cities, city);
            if (select_1 >= 0) {
                List<AreaBean> areas = cities.get(select_1).getAreas();
                AreaBean       area  = new AreaBean();
                area.setArea(areaStr);
                select_2 = areas == null ? -1 : AppUtils.lineSearch(areas, area);
            }
        }
    }

    //判断区域合法性
    private boolean hasSelectedCity() {
        return select_0 >= 0 && select_1 >= 0 && select_2 >= 0;
    }

    //组合区域城市列表数据
    private void parseCityAndCommunityData(JsonObject json) {
        // Runs the flattening on a computation thread and delivers the result on the main thread.
        // Each province adds exactly one entry to cityList and one to areaList, so both stay
        // aligned with a1.
        Observable.create(new ObservableOnSubscribe<List<AdminArea>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AdminArea>> emitter) throws Exception {
                List<AdminArea> a1 = GsonUtil.jsonArrayToList(json.getAsJsonObject("data")
                                                                  .getAsJsonArray("list"), AdminArea.class);
                if (!a1.isEmpty()) {
                    for (AdminArea area : a1) {
                        List<CityBean> citys = area.getCities();
                        // A missing or empty city or district list gets a single placeholder row.
                        // That way every picker wheel has at least one row, and an index such as
                        // [i][0] always exists.
                        if (citys == null) citys = new ArrayList<>();
                        if (citys.isEmpty()) {
                            CityBean cityBean = new CityBean();
                            cityBean.setCity("-无数据-");
                            citys.add(cityBean);
                        }
                        cityList.add(citys);
                        List<List<AreaBean>> areas = new ArrayList<>();
                        for (CityBean city : citys) {
                            List<AreaBean> a2 = city.getAreas();
                            if (a2 == null) a2 = new ArrayList<>();
                            if (a2.isEmpty()) {
                                AreaBean areaBean = new AreaBean();
                                areaBean.setArea("-无数据-");
                                a2.add(areaBean);
                            }
                            areas.add(a2);
                        }
                        areaList.add(areas);
                    }
                }
                // The list is emitted even when it is empty; an exception thrown while parsing
                // goes to onError instead.
                emitter.onNext(a1);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AdminArea>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<AdminArea> adminAreas) {
                // The permission check runs before adminAreaList is assigned, and onLocated runs
                // after it, so the match uses the new tree.
                if (!isFinishing() && !isDestroyed()) checkPermissionAndLocate();
                adminAreaList = adminAreas;
                if (!isFinishing() && !isDestroyed()) onLocated();
            }

            @Override
            public void onError(Throwable e) {
                if (!isFinishing() && !isDestroyed()) showRequestErrorPopup("数据加载失败，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //展示小区列表
    private void showCommunityList() {
        // The list counts as empty when any index is -1 or out of range for its list; these checks
        // guard the get calls below.
        boolean empty = !hasSelectedCity() || adminAreaList == null || select_0 >= adminAreaList.size() || cityList.get(select_0) == null || select_1 >= cityList.get(select_0).size() || areaList.get(select_0)
              .get(select_1) == null || select_2 >= areaList.get(select_0).get(select_1).size();
        adapter.clear();
        if (empty) UIUtils.showToast("暂无数据！");
        else {
            AreaBean areaBean = areaList.get(select_0).get(select_1).get(select_2);
            if (tv_cur_city != null) tv_cur_city.setText(areaBean.getArea());
            if (hasSelectedCity())
                adapter.addDatas(areaBean.getCommunities());
            adapter.notifyDataSetChanged();
            // The nearby query runs only when a location exists, and its response replaces the
            // list just shown.
            if (addressBean != null && mPresenter != null)
                mPresenter.queryCommunity(String.valueOf(addressBean.getLongitude()), String.valueOf(addressBean.getLatitude()), areaBean.getId());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (purpose) {
            case 1://绑定小区
                // Sends the update, then keeps a copy of the chosen community so the code-44
                // response can save it.
                mPresenter.updateLastStore(AppUtils.getToken(), adapter.getItem(position)
                                                                       .getId());
                communityBean = new LoginBean.CommunityBean();
                communityBean.setId(adapter.getItem(position)
                                           .getId());
                communityBean.setName(adapter.getItem(position)
                                             .getName());
                communityBean.setAddress(adapter.getItem(position)
                                                .getAddress());
            break;
            case 2://注册下一步
                // Passes the community id as a string, together with the property id from the
                // intent.
                RegisterInformationActivity.startIt(this, propertyId, String.valueOf(adapter.getItem(position)
                                                                                            .getId()));
            break;
        }
    }

    public static void openIt(Context ctx, String propertyId, int type, int purpose) {
        Intent intent = new Intent(ctx, RegisterCommunityActivity.class);
        // A null propertyId is stored as an empty string, so initView reads back "" rather than
        // null.
        intent.putExtra("property_id", propertyId == null ? "" : propertyId);
        intent.putExtra("type", type);
        intent.putExtra("purpose", purpose);
        ctx.startActivity(intent);
    }
}
