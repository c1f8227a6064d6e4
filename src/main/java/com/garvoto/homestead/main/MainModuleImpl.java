/*
 * Carries out MainModule's requests through the Retrofit Api interface on the main host. Each
 * request runs on an io thread and delivers on the Android main thread, so callbacks may touch
 * views. Most calls hand a BaseSubscriber the caller's callback plus a Constants request code, so
 * one callback can tell replies apart, and they return the Subscription. defaultDeviceOpen instead
 * handles its own reply and errors, reporting success to MainView and failures by toast. Depending
 * on the method, the token comes either from the caller or from AppUtils.
 */
package com.garvoto.homestead.main;

import android.text.TextUtils;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.Constants;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainModuleImpl implements MainModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Subscription updateProfile(String token, String nickname, String realname, String head_photo, String birth_date, String sex, String signature, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{token, nickname, realname, head_photo, birth_date, sex, signature, iBaseRequestCallBack}, this, changeQuickRedirect, false, 2797, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        // token is always sent. Each other field is added only when TextUtils.isEmpty is false,
        // that is, when it is neither null nor empty. For example, nickname "Ann" with all other
        // fields null sends only token and nickname, so passing null or "" leaves a field out
        // rather than sending it blank.
        HashMap hashMap = new HashMap();
        hashMap.put("token", token);
        if (!TextUtils.isEmpty(nickname)) {
            hashMap.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(realname)) {
            hashMap.put("realname", realname);
        }
        if (!TextUtils.isEmpty(head_photo)) {
            hashMap.put("head_photo", head_photo);
        }
        if (!TextUtils.isEmpty(birth_date)) {
            hashMap.put("birth_date", birth_date);
        }
        if (!TextUtils.isEmpty(sex)) {
            hashMap.put("sex", sex);
        }
        if (!TextUtils.isEmpty(signature)) {
            hashMap.put("signature", signature);
        }
        // subscribe starts the request at once; unsubscribing the returned Subscription stops the
        // callback from receiving the result.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).updateProfile(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_UpdateProfile));
    }

    public void defaultDeviceOpen(MainView mainView, String deviceId, int deviceType) {
        if (!PatchProxy.proxy(new Object[]{mainView, deviceId, new Integer(deviceType)}, this, changeQuickRedirect, false, 2798, new Class[]{MainView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Builds the request URL from device/open_door plus token, device_id, channel fixed at
            // "1" and device_type, taking the token from the stored login bean. The Subscription
            // is not kept, so the caller cannot cancel this request.
            RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).doorsClick(NetUtil.appendParams("device/open_door", "token", AppUtils.getLoginBean().getToken(), "device_id", deviceId, "channel", "1", "device_type", deviceType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(Object obj) {
                    if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2806, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        // The raw Subscriber receives untyped items; the cast hands them to the
                        // JsonObject overload, and an item of any other type would throw
                        // ClassCastException.
                        onNext((JsonObject) obj);
                    }
                }

                // Nothing to do on completion; both success and failure are handled in onNext and
                // onError.
                public void onCompleted() {
                }

                public void onError(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 2804, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        UIUtils.showToast(th + "");
                        // Both the RxJava adapter's HttpException and retrofit2.HttpException
                        // carry the HTTP response. Its error body is parsed as a BaseBean so the
                        // server's message can be shown, and a failure to read or parse it falls
                        // back to the throwable's message.
                        if ((th instanceof HttpException) || (th instanceof retrofit2.HttpException)) {
                            ResponseBody body = th instanceof HttpException ? ((HttpException) th).response().errorBody() : ((retrofit2.HttpException) th).response().errorBody();
                            try {
                                UIUtils.showToast(new Gson().fromJson(body.string(), BaseBean.class).getMessage());
                            } catch (Exception e) {
                                UIUtils.showToast(th.getMessage());
                            }
                        } else {
                            // Errors with no HTTP response, such as an IOException from a failed
                            // connection, show only the throwable's message.
                            UIUtils.showToast(th.getMessage());
                        }
                    }
                }

                public void onNext(JsonObject jsonObject) {
                    if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2805, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
                        // A refusal comes with a non-zero code: its message is shown instead.
                        BaseBean reply = GsonUtil.jsonToBean(jsonObject, BaseBean.class);
                        if (reply.getCode() != 0) {
                            UIUtils.showToast(reply.getMessage());
                            return;
                        }
                        UIUtils.showToast("开门成功");
                        // The success data is parsed as OpenDoorBean and passed on only when a
                        // MainView was given; with a null view, the toast is the only result.
                        OpenDoorBean openDoorBean = reply.getData(OpenDoorBean.class);
                        if (mainView != null) {
                            mainView.doorsClickSuccess(openDoorBean);
                        }
                    }
                }
            });
        }
    }

    public Subscription fanDaDeviceOpen(String guard_id, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{guard_id, iBaseRequestCallBack}, this, changeQuickRedirect, false, 2799, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        HashMap hashMap = new HashMap();
        // The token here comes from AppUtils.getToken() rather than from a parameter, and guard_id
        // is sent under the key id in a POST to unit_guard/open.
        hashMap.put("token", AppUtils.getToken());
        hashMap.put("id", guard_id);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).post("unit_guard/open", hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_RemotOpenDoor));
    }

    public Subscription getPostsList(IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iBaseRequestCallBack}, this, changeQuickRedirect, false, 2800, new Class[]{IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        // Requests account/profile with the logged-in token and tags the reply
        // RequestCode_getUser, so callers receive it as the user profile.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getUser(NetUtil.appendParams("account/profile", "token", AppUtils.getLoginBean().getToken())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_getUser));
    }

    public Subscription getNewestVersion(IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iBaseRequestCallBack}, this, changeQuickRedirect, false, 2801, new Class[]{IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        // The version path is fixed and carries no token or other parameter.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getNewestVersion("system/android/version").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetNewestVersion));
    }

    public Subscription getOpenAdvert(IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iBaseRequestCallBack}, this, changeQuickRedirect, false, 2802, new Class[]{IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        // Queries advertisement/list with the type parameter fixed at "4" and no token.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getadvertisement(NetUtil.appendParams("advertisement/list", "type", "4")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_getadvertisement));
    }

    public Subscription getNoticeList(String token, IBaseRequestCallBack iBaseRequestCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{token, iBaseRequestCallBack}, this, changeQuickRedirect, false, 2803, new Class[]{String.class, IBaseRequestCallBack.class}, Subscription.class);
        if (proxy.isSupported) {
            return (Subscription) proxy.result;
        }
        // Unlike getPostsList, the token here comes from the caller and is appended to
        // notice/menu.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).getNoticeList(NetUtil.appendParams("notice/menu", "token", token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_getNoticeList));
    }
}
