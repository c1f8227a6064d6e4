/*
 * Sends the join request. It builds form fields from the token and the estate number and posts
 * them through the main host's Retrofit. The result goes back to the callback through a
 * BaseSubscriber tagged with request code 60.
 */
package com.garvoto.homestead.login.property.module;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.login.property.ChoosePropertyApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosePropertyModuleImpl implements ChoosePropertyModule {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void joinHouse(String token, String estateNo ,IBaseRequestCallBack iBaseRequestCallBack) {
    if (PatchProxy.proxy(new Object[]{token, estateNo ,iBaseRequestCallBack}, this, changeQuickRedirect, false, 2445, new Class[]{String.class,String.class,IBaseRequestCallBack.class}, Void.TYPE).isSupported) return;
    Map<String, Object> params = new HashMap<>();
    params.put("token", token);
    params.put("estate_no", estateNo);

    // The request runs on the io scheduler and its result arrives on the Android main thread, so
    // callbacks can touch views. 60 is the code the activity checks to recognise this call.
    RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(ChoosePropertyApi.class)
            .joinHouse(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber(iBaseRequestCallBack, 60));
  }
}
