/*
 * Shows the home function grid, with one icon and label per HomeFunctionBean. A tap first checks
 * that the user has a linked estate, then picks an action by the item's label text: opening an
 * activity, opening a web page whose URL comes from SysWebsitesBean, launching a mini program, or
 * looking up the housekeeper and starting a private chat. The URLs and mini-program id are read
 * from sysWebsitesBean when the tap happens, so the setter can replace it after the websites
 * request returns without rebinding. A label that matches no case does nothing.
 */
package com.garvoto.homestead.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.SysWebsitesBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.home.bean.HomeFunctionBean;
import com.garvoto.homestead.home.communityhealthy.CommunityHealthyActivity;
import com.garvoto.homestead.home.warrantycomplaints.WarrantyComplaintsActivity;
import com.garvoto.homestead.main.DoorsPasdwBean;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.tuya.SmartHomeActivity;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFunctionAdapter extends BaseRecyclerAdapter<HomeFunctionBean> {
    private Fragment fragment;
    private Context context;
    private int[] drawables = {R.drawable.home_function3,R.drawable.home_function1,R.drawable.home_function6,
            R.drawable.home_function2,R.drawable.home_function4,R.drawable.home_function5,};

    /**
     * May be null until the websites data arrives; every web entry and the group-buy entry then
     * stay silent on tap instead of opening anything.
     */
    private SysWebsitesBean sysWebsitesBean;

    public SysWebsitesBean getSysWebsitesBean() {
        return sysWebsitesBean;
    }

    public void setSysWebsitesBean(SysWebsitesBean sysWebsitesBean) {
        this.sysWebsitesBean = sysWebsitesBean;
    }

    public HomeFunctionAdapter(Fragment fragment,Context context,SysWebsitesBean sysWebsitesBean,List<HomeFunctionBean> dataSource) {
        super(context,dataSource);
        this.fragment = fragment;
        this.context = context;
        this.sysWebsitesBean=sysWebsitesBean;
    }
    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent,int viewType) {
        return null;
    }
    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_function,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }
    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder1 = (ViewHolder) holder;
        int drawableId = drawables[(position  % drawables.length)];
        // The icon comes from the bean's own local image and is set as the view background, not as
        // the ImageView source.
        viewHolder1.mImg.setBackground(dataSource.get(position).getLocalImg());
        viewHolder1.tv_duration.setText(dataSource.get(position).getText());

        // A new listener is set on each bind, and it reads dataSource at the position given to
        // this bind when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UserBean userBean = AppUtils.getUserBean();
                // An estate that is missing or has id 0 counts as no linked property; the toast
                // asks the user to link one, and no entry opens.
                if(userBean.getEstate()==null || userBean.getEstate().getId() == 0){
                    UIUtils.showToast("请先关联房产");
                    return;
                }
                // getContext comes from the base adapter; without a context nothing can be
                // started, so the tap is dropped.
                Context context = getContext();
                if(context==null) return ;

                String textName = dataSource.get(position).getText();
                // Dispatch is by exact label text, so a renamed label in the data needs the
                // matching case renamed here.
                switch (textName){

                    case "社区活动":{
                        // Opened through the fragment's host activity with mode 2.
                        MyActivitiesActivity.openIt(fragment.getActivity(),2);
                        break;
                    }

                    case "家政服务":{

                        String url = "";
                        // url stays empty when no websites data is set, and the isEmpty check then
                        // makes the tap do nothing.
                        if(sysWebsitesBean!=null)url=sysWebsitesBean.getConvenience();
                        if(!TextUtils.isEmpty(url)){
                            WebpagePreviewActivity.gotoActivity(context,"家政服务",url,1001);
                        }
                        break;
                    }

                    case "报修投诉":{

                        fragment.startActivity(new Intent(context, WarrantyComplaintsActivity.class));
                        break;
                    }

                    case "人脸识别": {
                        fragment.startActivity(new Intent(context, FaceManagerActivity.class));
                        break;
                    }

                    case "政务公开": {

                        String url ="";
                        if(sysWebsitesBean!=null)url=sysWebsitesBean.getGovernment();
                        if(!TextUtils.isEmpty(url)){
                            WebpagePreviewActivity.gotoActivity(context,"政务公开",url,1001);
                        }
                        break;
                    }

                    case "专属管家": {
                        // Runs a network lookup; the chat opens only later, if the reply succeeds.
                        getTelId();
                        break;
                    }

                    case "便民服务": {

                        String url = "";
                        if(sysWebsitesBean!=null)url=sysWebsitesBean.getConvenience();
                        if(!TextUtils.isEmpty(url)){
                            WebpagePreviewActivity.gotoActivity(context,"便民服务",url,1001);
                        }
                        break;
                    }

                    case "买房卖房":{
                        AppUtils.launchWXMiniApp(context,"WX_APP_ID_PLACEHOLDER","MINI_PROGRAM_ID_PLACEHOLDER");
                        break;
                    }
                    case "社区健康":{
                        fragment.startActivity(new Intent(context, CommunityHealthyActivity.class));
                        break;
                    }
                    case "社区团购":{

                        // The static helper is given the field even when it is null, and an empty
                        // result skips the launch.
                        String miniAppId = SysWebsitesBean.getMiniAppId(sysWebsitesBean);
                        if(!TextUtils.isEmpty(miniAppId)){
                            final String AppID = "WX_APP_ID_PLACEHOLDER";
                            AppUtils.launchWXMiniApp(context,AppID,miniAppId);
                        }
                        break;
                    }

                    case "智能家居":{
                        // Unlike the other entries, this one starts through the context rather
                        // than the fragment.
                        context.startActivity(new Intent(context, SmartHomeActivity.class));
                        break;
                    }
                }
            }
        });
    }

    /**
     * The views are looked up by id after ButterKnife.bind, and the holder's own onClick is empty
     * because taps are handled by the listener the adapter sets in onBindNormalHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mImg;
        LinearLayout linearLayout;
        TextView tv_duration;

        ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            linearLayout = itemview.findViewById(R.id.adapter_home_function_ll);
            mImg = itemview.findViewById(R.id.adapter_home_function_img);
            tv_duration = itemview.findViewById(R.id.adapter_home_function_text);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /*获取专属管家并发起私聊*/
    private void getTelId() {
        Map params = new ArrayMap();
        String my_id = AppUtils.getToken();
        params.put("token", my_id);

        // The token and current community id go into the query string of this path.
        String url = "community/get_housekeeper";
        url=NetUtil.appendParams(url,
                "token", AppUtils.getToken(),
                "community_no", AppUtils.getCurrentCommunityId());

        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class);
        // The raw JsonObject reply is observed on the main thread, so both the toasts and the chat
        // start run on the UI thread.
        api.getHousekeeper(url)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text is always toasted first; the branches below then
                        // toast a second, more specific message.
                        UIUtils.showToast(e+"");
                        if (e instanceof retrofit2.adapter.rxjava.HttpException || e instanceof retrofit2.HttpException) {
                            // For an HTTP error the error body is parsed as a BaseBean to show the
                            // server's message; if reading or parsing the body throws, the
                            // exception message is shown instead.
                            okhttp3.ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                            try {
                                UIUtils.showToast(new Gson().fromJson(body.string(), BaseBean.class).getMessage());
                            } catch (Exception e1) {
                                UIUtils.showToast(e.getMessage());
                            }
                        }else{
                            UIUtils.showToast(e.getMessage());//其他异常
                        }
                    }

                    @Override
                    public void onNext(JsonObject doorsPasdwBean) {
                        // Only code 0 counts as success; the data is decoded as DoorsPasdwBean and
                        // its housekeeper value is the chat target, while any other code ends
                        // silently with no toast.
                        BaseBean baseBean = new Gson().fromJson(doorsPasdwBean,BaseBean.class);
                        if(baseBean.getCode() ==0){
                            DoorsPasdwBean data = baseBean.getData(DoorsPasdwBean.class);
                            RongIM.getInstance().startPrivateChat(context, data.getHousekeeper(), "专属管家");
                        }
                    }
                });
    }
}
