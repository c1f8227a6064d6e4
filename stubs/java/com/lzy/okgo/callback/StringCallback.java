// Stand-in for OkGo's callback.StringCallback (not served by any registry): gets the body of a
// successful response as text, or the failure, on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    /** A failed call (response null) or a response whose code is not 2xx (body still readable). */
    public void onError(Call call, Response response, Exception e) {
    }
}
