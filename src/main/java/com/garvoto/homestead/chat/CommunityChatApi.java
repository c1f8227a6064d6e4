package com.garvoto.homestead.chat;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface with one form-encoded POST to activity/suggest, which sends the map as fields
 * and emits the JSON reply.
 */
public interface CommunityChatApi {
	@FormUrlEncoded
	@POST("activity/suggest")
	Observable<JsonObject> publishHelpContent(@FieldMap Map<String, String> params);


}
