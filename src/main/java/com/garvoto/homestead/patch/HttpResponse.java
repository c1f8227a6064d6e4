package com.garvoto.homestead.patch;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope {code, message, data} read straight by Retrofit's Gson converter.
 */
public class HttpResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;
}
