/*
 * Runs the ComplaintRepairModule calls through Retrofit's MineApi on the main host. The list and
 * details calls put their parameters into the request path, and the comment call sends a string
 * map. Each request runs on the io scheduler and is observed on the Android main thread. Each
 * subscribes a BaseSubscriber with a fixed tag: 8 for the list, 9 for details and 20 for the
 * comment. With these tags, one receiver such as MyComplaintRepairActivity can tell the responses
 * apart in requestSuccess and requestError.
 */
package com.garvoto.homestead.mine.complaint_repair.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.mine.MineApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintRepairModuleImpl implements ComplaintRepairModule {

    @Override
    public Subscription queryComplaintRepair(String token, String type, int page, int pageSize, IBaseRequestCallBack iRequest) {
        // page is the 1-based page from the caller and is sent as "page", while pageSize is sent
        // as "limit". For example, the activity's second load asks for page 2 with limit 15.
        String url = NetUtil.appendParams("feedback/query_my", "token", token,
                "type", type, "page", page, "limit", pageSize);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(MineApi.class)
                .queryComplaintRepair(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iRequest, 8));
    }

    @Override
    public Subscription queryComplaintRepairDetails(String token, String number, IBaseRequestCallBack iRequest) {
        // The record is chosen only by its number together with the token.
        String url = NetUtil.appendParams("feedback/query_details", "token", token,
                "number", number);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(MineApi.class)
                .queryComplaintRepairDetails(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iRequest, 9));
    }

    @Override
    public Subscription submitComment(String token, String number, int speedStar, int serviceStar, int attitudeStar,
                               String content, IBaseRequestCallBack iRequest) {
        NetUtil.appendParams("feedback/comment", "token", token,
                "number", number, "speed_star", speedStar, "service_star", serviceStar, "attitude_star", attitudeStar,
                "content", content);
        // All values go in as strings, so the three int ratings are turned into text below.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("number", number);
        // String concatenation turns an int rating such as 4 into "4".
        params.put("speed_star", "" + speedStar);
        params.put("service_star", "" + serviceStar);
        params.put("attitude_star", "" + attitudeStar);
        params.put("content", content);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(MineApi.class)
                .submitComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iRequest, 20));
    }

}
