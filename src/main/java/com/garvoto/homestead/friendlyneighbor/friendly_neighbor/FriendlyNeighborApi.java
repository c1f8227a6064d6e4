package com.garvoto.homestead.friendlyneighbor.friendly_neighbor;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Requests of the neighbour tab.
 */
public interface FriendlyNeighborApi {

    /** Unread replies and praises of the user's posts (publish/about_unread?token=). */
    @GET
    Observable<JsonObject> getDynamicMsg(@Url String url);
}
