/*
 * Bottom popup that shows the door-access devices for one community and a door-open password.
 * initView binds the views, sets up a four-column grid over dataSource, and then starts three
 * independent requests: the default device list, the unit-guard list and the password. The two
 * device-list callbacks can arrive in either order. Each merges its part into the shared
 * doorListBean and then rebuilds dataSource from all seven lists. A tap on the outer layout
 * dismisses the popup. tv_close dismisses it and notifies the listener. A grid item tap passes its
 * position and dataSource to the listener.
 */
package com.garvoto.homestead.popupwindow;

import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.DoorsAdapter;
import com.garvoto.homestead.base.BasePopWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.FanDaUnitGuardListBean;
import com.garvoto.homestead.bean.InitDoorsBean;
import com.garvoto.homestead.main.DoorsPasdwBean;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoorsOpenPop extends BasePopWindow<DoorsOpenPop.MyPopupWindowOnClickListener> implements View.OnClickListener, DoorsAdapter.MyOnItemClickListener {
    /**
     * Community number given to the constructor, sent as community_no when the default device list
     * is requested.
     */
    private String id;
    private TextView tv_close;
    private TextView tv_com_name;
    private TextView tv_pasdw;
    private TextView tv_pasdw_time;
    private RecyclerView bottom_recycler;
    private DoorsAdapter adapter;
    /**
     * Holder that both device-list callbacks merge into. It stays null until the first of them
     * arrives.
     */
    private InitDoorsBean doorListBean;
    private LinearLayout doors_ppw_ll;
    /**
     * Changed only in place through clear and addAll, so the list object given to the adapter and
     * passed to the listener is never replaced.
     */
    private List<InitDoorsBean.ListBean> dataSource = new LinkedList<>();
    private TextView tv_no_item;

    public DoorsOpenPop(String id) {
        this.id = id;
    }

    @Override
    public int setLayoutId() {
        return R.layout.doors_ppw;
    }

    @Override
    public void initView(View contentView) {
        bottom_recycler = contentView.findViewById(R.id.bottom_recycler);
        doors_ppw_ll = contentView.findViewById(R.id.doors_ppw_ll);
        doors_ppw_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMiss();
            }
        });
        tv_com_name = contentView.findViewById(R.id.tv_com_name);
        tv_com_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPasdw();
            }
        });
        tv_pasdw = contentView.findViewById(R.id.tv_pasdw);
        tv_pasdw_time = contentView.findViewById(R.id.tv_pasdw_time);
        tv_close = contentView.findViewById(R.id.tv_close);
        tv_no_item = contentView.findViewById(R.id.tv_no_item);
        // The adapter must exist before any callback reaches updateDeviceList, because that method
        // calls adapter.notifyDataSetChanged.
        initRecycler();
        initData();
        //获取密码
        getPasdw();
    }

    private void initRecycler() {
        // Vertical grid with four items per row.
        bottom_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        // The cast requires the popup's context to be a QMBaseActivity, otherwise a
        // ClassCastException is thrown here.
        adapter = new DoorsAdapter(dataSource, this, (QMBaseActivity)getContext());
        bottom_recycler.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loadDefaultDeviceList();
        loadFanDaDeviceList();
    }

    /**
     * 加载默认门禁设备列表
     */
    public void loadDefaultDeviceList(){
        String url = NetUtil.appendParams("device/device_list", "token", AppUtils.getToken(),
                "community_no", id);
        // The request runs on the io scheduler and delivers on the main thread, so onNext can
        // touch views directly.
        RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .initDoors(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two toasts are shown for each failure: the exception's string first,
                        // then a message. For HTTP errors the message is parsed from the error
                        // body as a BaseBean, and the exception message is used if reading or
                        // parsing fails.
                        UIUtils.showToast("" + e);
                        if (e instanceof HttpException || e instanceof retrofit2.HttpException) {
                            ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                            try {
                                UIUtils.showToast(new Gson().fromJson(body.string(), BaseBean.class).getMessage());
                            } catch (Exception e1) {
                                UIUtils.showToast(e.getMessage());
                            }
                        } else {
                            UIUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The response is unwrapped as a BaseBean, and its data field is read as
                        // an InitDoorsBean.
                        InitDoorsBean bean = new Gson().fromJson(jsonObject, BaseBean.class).getData(InitDoorsBean.class);
                        setDefaultDoorListBean(bean);
                        updateDeviceList();
                    }
                });
    }

    /**
     * 加载泛大智能单元门禁设备列表
     */
    public void loadFanDaDeviceList(){
        // Unlike the default list, this request sends only the token and no community number.
        String url = NetUtil.appendParams("unit_guard/lists", "token", AppUtils.getToken());
        RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .initDoors(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        UIUtils.showToast("" + e);
                        if (e instanceof HttpException || e instanceof retrofit2.HttpException) {
                            ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                            try {
                                UIUtils.showToast(new Gson().fromJson(body.string(), BaseBean.class).getMessage());
                            } catch (Exception e1) {
                                UIUtils.showToast(e.getMessage());
                            }
                        } else {
                            UIUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        BaseBean bean = new Gson().fromJson(jsonObject, BaseBean.class);
                        // Here the data field is read as a list of FanDaUnitGuardListBean, not as
                        // a single object.
                        List<FanDaUnitGuardListBean> list = bean.getDataList(FanDaUnitGuardListBean.class);
                        setFanDaDeviceList(list);
                        updateDeviceList();
                    }
                });
    }

    /**
     * 设置默认的门禁设备列表
     * @param doorListBean
     */
    public void setDefaultDoorListBean(InitDoorsBean doorListBean) {
        // If fan-da results landed first, the holder already exists. The six lists are copied
        // into it so fan_da_list survives. When either side is null, the whole holder is replaced.
        if (this.doorListBean == null || doorListBean == null) {
            // If the default list arrives first, the server's bean itself becomes the holder. A
            // later setFanDaDeviceList then overwrites only its fan_da_list.
            this.doorListBean = doorListBean;
        } else {
            this.doorListBean.setList(doorListBean.getList());
            this.doorListBean.setYun_list(doorListBean.getYun_list());
            this.doorListBean.setSmall_list(doorListBean.getSmall_list());
            this.doorListBean.setHua_list(doorListBean.getHua_list());
            this.doorListBean.setHik_list(doorListBean.getHik_list());
            this.doorListBean.setUniubi_list(doorListBean.getUniubi_list());
        }
    }

    /**
     * 设置泛大智能单元门禁的设备列表
     * @param list
     */
    public void setFanDaDeviceList(List<FanDaUnitGuardListBean> list) {
        // When the unit-guard result arrives first there is no holder yet, so an empty one is
        // created to keep fan_da_list until the default list is merged in.
        if (this.doorListBean == null) {
            this.doorListBean = new InitDoorsBean();
        }
        // Entries are converted to ListBean by translateFanDaList so they can sit in the same grid
        // as the other device types.
        this.doorListBean.setFan_da_list(InitDoorsBean.ListBean.translateFanDaList(list));
    }

    /**
     * 更新设备列表
     */
    public void updateDeviceList() {
        // updateDeviceType runs on the merged holder before the lists are flattened.
        doorListBean.updateDeviceType();
        // The list is rebuilt from scratch on each call, so the second callback does not duplicate
        // the first. For example, with 3 default entries and 2 unit-guard entries the grid ends
        // with 5 items, not 3 plus 5. The addAll order fixes what a position means: list, yun,
        // small, hua, fan_da, hik, uniubi.
        dataSource.clear();
        dataSource.addAll(doorListBean.getList());
        dataSource.addAll(doorListBean.getYun_list());
        dataSource.addAll(doorListBean.getSmall_list());
        dataSource.addAll(doorListBean.getHua_list());
        dataSource.addAll(doorListBean.getFan_da_list());
        dataSource.addAll(doorListBean.getHik_list());
        dataSource.addAll(doorListBean.getUniubi_list());
        // The adapter is notified only when something is shown. An empty result hides the grid and
        // shows tv_no_item instead.
        if(dataSource.size() > 0){
            bottom_recycler.setVisibility(View.VISIBLE);
            tv_no_item.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }else{
            bottom_recycler.setVisibility(View.GONE);
            tv_no_item.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends without clearing, so the next updateDeviceList call drops these entries.
     */
    public void setDataList(List<InitDoorsBean.ListBean> list) {
        dataSource.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Callbacks for the host: the close button, and a device tap that receives the flattened
     * dataSource so the host can index it by position.
     */
    public interface MyPopupWindowOnClickListener {
        void onCancelBtnClick(View view, BasePopWindow mBasePopupWindow);

        void onDoorsClick(View view, int position, List<InitDoorsBean.ListBean> dataSource, BasePopWindow basePopWindow);
    }

    @Override
    public void addListener() {
        // super.addListener runs first, and then only tv_close gets this class as its click
        // handler.
        super.addListener();
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed before the listener is checked, so tv_close closes the popup
        // even when no listener is set.
        if (getPopupWindow() != null) {
            getPopupWindow().dismiss();
        }
        if (getListener() == null) return;
        int i = v.getId();
        if (i == R.id.tv_close) {
            getListener().onCancelBtnClick(v, this);
        }
    }
    private void getPasdw() {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("token", AppUtils.getToken());
        String url = NetUtil.appendParams("account/open_password", "token", AppUtils.getToken());
        // The token goes in the URL query. On success the password and its time label are shown,
        // and tv_com_name, the retry target, is hidden.
        RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getDoorsPasdw(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("" + e);
                        if (e instanceof HttpException || e instanceof retrofit2.HttpException) {
                            ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                            try {
                                UIUtils.showToast(new Gson().fromJson(body.string(), BaseBean.class).getMessage());
                            } catch (Exception e1) {
                                UIUtils.showToast(e.getMessage());
                            }
                        } else {
                            UIUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        DoorsPasdwBean bean = new Gson().fromJson(jsonObject, BaseBean.class).getData(DoorsPasdwBean.class);
                        tv_pasdw.setText(bean.getPassword());
                        tv_pasdw.setVisibility(View.VISIBLE);
                        tv_pasdw_time.setVisibility(View.VISIBLE);
                        tv_com_name.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * position indexes the combined dataSource built by updateDeviceList, which is passed along
     * whole.
     */
    @Override
    public void onDoorsItemClick(View view, int position) {
        ((MyPopupWindowOnClickListener) getListener()).onDoorsClick(view,position, dataSource, this);
    }

    @Override
    public int getAnimationId() {
        return R.style.popwin_anim_style;
    }
}
