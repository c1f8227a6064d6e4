/*
 * Fetches a contact's details for an account string of the form prefix_contactId. It uses type 1
 * when the prefix is "acc" and type 2 for any other prefix.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import android.util.ArrayMap;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.Constants;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleChatDetailModuleImpl implements SingleChatDetailModule {
    /**
     * 获取单聊详情
     *
     * @param account
     * @param requestCallBack
     */
    @Override
    public Subscription getSingleDetail(String account, IBaseRequestCallBack requestCallBack) {
        String[] accountArgs = new String[2];
        // Splits at the first underscore: "acc_12" gives "acc" and "12", and "u_3_4" gives "u" and
        // "3_4". With no underscore, indexOf returns -1 and substring throws.
        accountArgs[0] = account.substring(0,account.indexOf("_"));
        accountArgs[1] = account.substring(account.indexOf("_") + 1);
        String contact_id = accountArgs[1];
        Map<String,String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        params.put("contact_id",contact_id);
        params.put("channel","1");
        int type = 2;
        if(accountArgs[0].equals("acc")){
            type = 1;
            params.put("type","1");
        }else{
            params.put("type","2");
        }
        String token = AppUtils.getToken();
        // The request URL carries token, contact_id, channel 1 and the type as query parameters.
        String url = NetUtil.appendParams("activity/contact_info", "token", token, "contact_id", contact_id, "channel", "1", "type", ""+type);
        // Network work runs on the IO scheduler and results come back on the main thread, so the
        // callback can touch views. The request code lets the presenter tell this response apart
        // from others.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getSingleInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(requestCallBack,Constants.RequestCode_getSingleDetail));
    }
}
