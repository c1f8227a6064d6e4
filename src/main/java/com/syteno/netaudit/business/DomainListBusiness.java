/*
 * Fetches the domain black and white lists with a session-bound asynchronous request. Each list is
 * Base64-decoded, split on '|', and both arrays are handed to a callback. Any failure or missing
 * field yields two nulls instead, which the caller treats as no update.
 */
package com.syteno.netaudit.business;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class DomainListBusiness extends Business {

    private static final String DOMAIN_GET_API = "tuya.m.client.domain.compliance.get";
    private static final String API_VERSION = "1.0";

    public static void getBlackWhiteList(GetDataCallback callback) {
        ApiParams apiParams = new ApiParams(DOMAIN_GET_API, API_VERSION);
        apiParams.setSessionRequire(true);
        new Business().asyncRequest(apiParams, DomainListBean.class, new ResultListener<DomainListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DomainListBean result, String apiName) {
                callback.onGetBlackWhiteList(null, null);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DomainListBean result, String apiName) {
                // A field that is present but empty still counts as success and becomes an empty
                // array, unlike a null field.
                if (result == null || result.whiteList == null || result.blackList == null) {
                    callback.onGetBlackWhiteList(null, null);
                    return;
                }

                String[] blackList = new String[0];
                String[] whiteList = new String[0];
                if (!TextUtils.isEmpty(result.blackList)) {
                    byte[] bytes = Base64.decodeBase64(result.blackList.getBytes());
                    // Decodes with the platform default charset; for example, decoded text
                    // "a.com|b.com" is split into {"a.com", "b.com"}. The pipe is escaped because
                    // split takes a regular expression.
                    String listString = new String(bytes);
                    blackList = listString.split("\\|");
                }

                if (!TextUtils.isEmpty(result.whiteList)) {
                    byte[] bytes = Base64.decodeBase64(result.whiteList.getBytes());
                    String listString = new String(bytes);
                    whiteList = listString.split("\\|");
                }

                callback.onGetBlackWhiteList(blackList, whiteList);
            }
        });

    }

    /**
     * Receives either two arrays or two nulls, never one of each.
     */
    public interface GetDataCallback {
        void onGetBlackWhiteList(String[] blackList, String[] whiteList);
    }
}
