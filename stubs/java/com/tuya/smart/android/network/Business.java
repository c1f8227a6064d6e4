// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.network;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import java.util.ArrayList;

public class Business {
    public static final String ERROR_NO_CLOUD = "NO_CLOUD";
    private volatile boolean canceled;

    public void asyncRequest(ApiParams params) {
        asyncRequest(params, Object.class, null);
    }

    public <T> void asyncRequest(ApiParams params, Class<T> type, ResultListener<T> listener) {
        if (canceled || listener == null) {
            return;
        }
        // Unlike Tuya's SDK, which answers after a network round trip, this stub calls onFailure
        // synchronously on the caller's thread, before asyncRequest returns, and passes a null
        // result.
        listener.onFailure(new BusinessResponse(ERROR_NO_CLOUD, "Tuya cloud not available: " + params.getApiName(), params.getApiName()),
                null, params.getApiName());
    }

    public <E> void asyncArrayList(ApiParams params, Class<E> type, ResultListener<ArrayList<E>> listener) {
        if (canceled || listener == null) {
            return;
        }
        listener.onFailure(new BusinessResponse(ERROR_NO_CLOUD, "Tuya cloud not available: " + params.getApiName(), params.getApiName()),
                null, params.getApiName());
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void onDestroy() {
        canceled = true;
    }

    public abstract static class ResultListener<T> {
        public abstract void onSuccess(BusinessResponse response, T result, String apiName);

        public abstract void onFailure(BusinessResponse response, T result, String apiName);
    }
}
