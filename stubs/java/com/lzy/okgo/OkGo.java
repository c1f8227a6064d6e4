// Stand-in for OkGo (com.lzy.okgo, not served by any registry): request builders that hand on to the
// served OkHttp client.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetRequest get(String url) {
        return new GetRequest(CLIENT, url);
    }
}
