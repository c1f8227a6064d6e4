// Stand-in for OkGo's request.GetRequest (not served by any registry): a GET with query parameters, run
// by the served OkHttp client either at once (execute()) or in the background with a StringCallback.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetRequest {
    private final OkHttpClient client;
    private final HttpUrl.Builder url;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = HttpUrl.get(url).newBuilder();
    }

    /**
     * Only String and int values are taken, and only as URL query parameters; OkGo's request
     * builder also takes other value types, headers, a tag and cache settings, none of which this
     * stub has.
     */
    public GetRequest params(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public GetRequest params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    private Call newCall() {
        return client.newCall(new Request.Builder().url(url.build()).get().build());
    }

    /** Runs the request on the calling thread. */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                final Response buffered;
                try (ResponseBody raw = response.body()) {
                    byte[] bytes = raw == null ? new byte[0] : raw.bytes();
                    body = new String(bytes, "UTF-8");
                    buffered = response.newBuilder()
                            .body(ResponseBody.create(raw == null ? null : raw.contentType(), bytes)).build();
                } catch (final IOException e) {
                    main.post(() -> callback.onError(call, null, e));
                    return;
                }
                if (buffered.isSuccessful()) {
                    main.post(() -> callback.onSuccess(body, call, buffered));
                } else {
                    main.post(() -> callback.onError(call, buffered, new IOException("HTTP " + buffered.code())));
                }
            }
        });
    }
}
