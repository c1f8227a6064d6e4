/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface where each method maps to one
 * request. Most methods return an RxJava Observable of a raw Gson JsonObject, so reading the
 * fields is left to the subscriber. The request runs when the Observable is subscribed, not when
 * the method is called. Form posts send a map built by the caller as URL-encoded fields, GET
 * methods take a URL with any query already built in, and multipart methods take parts the caller
 * has already built. The streaming download and the patch lookup return Calls instead.
 */
package com.garvoto.homestead;

import com.google.gson.JsonObject;
import com.garvoto.homestead.patch.HttpResponse;
import com.garvoto.homestead.patch.PatchResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Many names are overloaded. A String argument picks the GET variant, or DELETE for
 * dismissTheGroup, which takes a ready URL. A Map argument picks the form POST to the fixed path.
 * So the argument type alone decides both the HTTP method and the endpoint.
 */
public interface Api {

    /**
     * Retrofit rejects a null map, or any null key or value in it, with an
     * IllegalArgumentException when it builds the request, so callers must leave absent fields out
     * instead of putting nulls in.
     */
    @FormUrlEncoded
    @POST("account/forget_password")
    Observable<JsonObject> checkCodeFindPwd(@FieldMap Map<String, String> map);

    /**
     * A non-2xx status reaches the subscriber as an error (HttpException), not as a JsonObject.
     * The same holds for every Observable<JsonObject> method here.
     */
    @FormUrlEncoded
    @POST("account/login_account")
    Observable<JsonObject> doLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/oauth")
    Observable<JsonObject> easyLogin(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getEstateList(@Url String url);

    @FormUrlEncoded
    @POST("estate/join_other")
    Observable<JsonObject> join_other(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/verify_phone")
    Observable<JsonObject> verify_phone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("business/card")
    Observable<JsonObject> postCard(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> queryCard(@Url String url);

    @GET
    Observable<JsonObject> initHealthyIndexWeek(@Url String url);

    /**
     * With a String, initHealthyIndexWeek issues a GET to that URL. With a map, it posts the map's
     * entries as form fields to health/weekly_data.
     */
    @FormUrlEncoded
    @POST("health/weekly_data")
    Observable<JsonObject> initHealthyIndexWeek(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> initHealthyIndexMonth(@Url String url);

    @FormUrlEncoded
    @POST("api/communityHealth/getCommunityHealthIndexList")
    Observable<JsonObject> initHealthyIndexMonth(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getUser(@Url String url);

    //发布话题
    @Multipart
    @POST("publish/posts")
    Observable<JsonObject> addPosts(@Part List<MultipartBody.Part> files);

    //网络请求，一个入口，解决所有
    @POST
    @FormUrlEncoded
    Observable<JsonObject> post(@Url String url, @FieldMap Map<String, String> map);

    /**
     * A general-purpose read that pairs with post. The named GET methods around it have the same
     * shape and differ only in name.
     */
    @GET
    Observable<JsonObject> get(@Url String url);

    /**
     * Shares upload/media with uploadImages. This one sends exactly one part, while the list
     * variant puts every part of its list into the same multipart body.
     */
    @Multipart
    @POST("upload/media")
    Observable<JsonObject> uploadImage(@Part MultipartBody.Part file);


    @GET
    Observable<JsonObject> getRepairTime(@Url String url);

    @FormUrlEncoded
    @POST("manage_cost/bill_order")
    Observable<JsonObject> submitBillOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("manage_cost/prepay_order")
    Observable<JsonObject> submitPrepaidRecharge(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getPreStoredList(@Url String url);

    @GET
    Observable<JsonObject> getPayRecord(@Url String url);

    @GET
    Observable<JsonObject> getPaymentRecord(@Url String url);

    @GET
    Observable<JsonObject> getBillDetails(@Url String url);

    @GET
    Observable<JsonObject> getNotice(@Url String url);

    @GET
    Observable<JsonObject> getDoorsPasdw(@Url String url);

    @FormUrlEncoded
    @POST("account/open_password")
    Observable<JsonObject> getDoorsPasdw(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> doorsClick(@Url String url);

    @GET
    Observable<JsonObject> initDoors(@Url String url);

    @GET
    Observable<JsonObject> getPostsList(@Url String url);

    @GET
    Observable<JsonObject> getPersonalDynamics(@Url String url);

    @GET
    Observable<JsonObject> getNewsDetail(@Url String url);

    @GET
    Observable<JsonObject> getNewestVersion(@Url String url);

    @FormUrlEncoded
    @POST("system/app/version")
    Observable<JsonObject> getNewestVersion(@FieldMap Map<String, String> map);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);

    @Multipart
    @POST("feedback/create")
    Observable<JsonObject> createWarrantyComplaints(@Part List<MultipartBody.Part> files);

    @FormUrlEncoded
    @POST("publish/delete")
    Observable<JsonObject> deletePosts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("health/upload_step")
    Observable<JsonObject> getStepsScore(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("publish/report")
    Observable<JsonObject> onReport(@FieldMap Map<String, String> map);

    //上传n张图片到一个地址
    @Multipart
    @POST("upload/media")
    Observable<JsonObject> uploadImages(@Part List<MultipartBody.Part> files);


    //投诉进度详情
    @GET
    Observable<JsonObject> getComplaint(@Url String url);


    @FormUrlEncoded
    @POST("publish/reply")
    Observable<JsonObject> addPostsReply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("publish/praise")
    Observable<JsonObject> addPostsPraise(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getCandiDate(@Url String url);

//    投票选择
    @FormUrlEncoded
    @POST("vote")
    Observable<JsonObject> postVote(@FieldMap Map<String, String> map);

//    投票详情
    @FormUrlEncoded
    @POST("activity/chat_xiaoan")
    Observable<JsonObject> getVoteDetail(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getVoteDetail(@Url String url);

    @GET
    Observable<JsonObject> getNoticeList(@Url String url);

    @GET
    Observable<JsonObject> aboutMePosts(@Url String url);

    @FormUrlEncoded
    @POST("staff/service/list")
    Observable<JsonObject> getHousekeeperList(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getHousekeeperList(@Url String url);

    @GET
    Observable<JsonObject> getHousekeeper(@Url String url);

    @GET
    Observable<JsonObject> getHomeData(@Url String url);

    @FormUrlEncoded
    @POST("account/update_setting")
    Observable<JsonObject> updateSettings(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getSettings(@Url String url);

    @GET
    Observable<JsonObject> getComActivityDetail(@Url String url);

    @FormUrlEncoded
    @POST("activity/activity_info")
    Observable<JsonObject> getComActivityDetail(@FieldMap Map<String, String> map);


    @GET
    Observable<JsonObject> getActivityList(@Url String url);

    @FormUrlEncoded
    @POST("account/modify_password")
    Observable<JsonObject> updatePassword(@FieldMap Map<String, String> map);

    @GET("patch")
    Call<HttpResponse<PatchResponse>> getRobustPatch(@Query("packageName") String pkgName, @Query("appVersion") int appversion, @Query("patchName") String patchName);

    @FormUrlEncoded
    @POST("activity/join_group")
    Observable<JsonObject> joinTheGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/delete")
    Observable<JsonObject> dismissTheGroup(@FieldMap Map<String, String> map);

    /**
     * This DELETE sends no body, so the group to remove can only be identified in the URL string
     * itself.
     */
    @DELETE
    Observable<JsonObject> dismissTheGroup(@Url String url);

    @FormUrlEncoded
    @POST("activity/quit_group")
    Observable<JsonObject> quitTheGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/create")
    Observable<JsonObject> addActivity(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getGroupMemberList(@Url String url);

    @FormUrlEncoded
    @POST("activity/member_list")
    Observable<JsonObject> getGroupMemberList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/modify_title")
    Observable<JsonObject> updateModiFytitle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/modify_nickname")
    Observable<JsonObject> updateModifyNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/modify_notice")
    Observable<JsonObject> updateModifyIntio(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/publish_announcement")
    Observable<JsonObject> updateReleaseNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/at_xiaoan")
    Observable<JsonObject> atXiaoAn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/active")
    Observable<JsonObject> updateActiveTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/contact_info")
    Observable<JsonObject> getSingleInfo(@FieldMap Map<String, String> map);

    /**
     * Like the other overloads, getSingleInfo with a URL runs a GET, while the map form posts to
     * activity/contact_info.
     */
    @GET
    Observable<JsonObject> getSingleInfo(@Url String url);

    @FormUrlEncoded
    @POST("activity/apply_for_admin")
    Observable<JsonObject> applyForAdmin(@FieldMap Map<String, String> map);

    @GET
    Observable<JsonObject> getGroupAllMemberList(@Url String url);

    @GET
    Observable<JsonObject> getGroupAdminList(@Url String url);

    //人脸识别
    @FormUrlEncoded
    @POST("face/confirm")
    Observable<JsonObject> confirmFace(@FieldMap Map<String, String> map);

    //业管缴费
    @FormUrlEncoded
    @POST("pay/do")
    Observable<JsonObject> postPayMoney(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/chat_xiaoan")
    Observable<JsonObject> chatWithXiaoAn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/update_profile")
    Observable<JsonObject> updateProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("face/update_idcard")
    Observable<JsonObject> updateId(@FieldMap Map<String, String> map);


    @GET
    Observable<JsonObject> getadvertisement(@Url String url);

    @FormUrlEncoded
    @POST("notice/read")
    Observable<JsonObject> readNotice(@FieldMap Map<String, String> map);

    /**
     * A plain form post like the rest. Whether the account was removed can only be read from the
     * returned JsonObject, or from the error for a non-2xx status.
     */
    @FormUrlEncoded
    @POST("account/destroy_account")
    Observable<JsonObject> destroyAccount(@FieldMap Map<String, String> map);
}
