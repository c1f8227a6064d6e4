/*
 * After login, loads the domain black and white lists into the native checker. It reads them from
 * the region's stored copy, or fetches them over the network once that copy is older than the
 * configured interval. The region comes from the logged-in user and is saved as the current region
 * before use. The callback's onFinish is reached on each branch shown, including no logged-in user
 * and a fetch that returns an incomplete pair of lists.
 */
package com.syteno.netaudit.service;

import com.tuya.smart.android.network.audit.api.AbsLoadDomainListService;
import com.tuya.smart.android.network.audit.api.IDomainListLoadCallback;
import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.syteno.netaudit.StorageHelper;
import com.syteno.netaudit.business.DomainListBusiness;
import com.syteno.netsec.NetworkSecurityMgr;

import java.util.Arrays;
import java.util.HashSet;

public class AbsLoadDomainListServiceImpl extends AbsLoadDomainListService {

    @Override
    public void loginSuccess(IDomainListLoadCallback callback) {
        // Refresh interval in hours, defaulting to 24 when the config has no value.
        long hour = TuyaConfig.path("network:monitor").valueLong("interval", 24);

        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user != null) {
            String region = user.getDomain().getRegionCode();
            StorageHelper.setCurrentRegion(region);
            StorageHelper helper = new StorageHelper(region);
            long updateTime = helper.getUpdateTime();
            long current = System.currentTimeMillis();
            long distance = current - updateTime;
            // The interval converted to seconds: 24 hours gives 86400.
            long second = hour * 60 * 60;
            // Elapsed milliseconds are divided by 1000 before comparing, so an age of 90,000,000
            // ms (90,000 s) exceeds 86,400 s and triggers a fetch.
            if (distance / 1000 > second) {
                //网络拉取... 需要异步的
                DomainListBusiness.getBlackWhiteList((String[] blackList, String[] whiteList) -> {
                    // Both lists must arrive before anything is applied or stored. The update time
                    // is written last, so a failed fetch keeps the old timestamp and the next
                    // login tries again.
                    if (blackList != null && whiteList != null) {
                        NetworkSecurityMgr.setBlackWhiteList(blackList, whiteList);
                        helper.putBlackList(new HashSet<>(Arrays.asList(blackList)));
                        helper.putWhiteList(new HashSet<>(Arrays.asList(whiteList)));
                        helper.putUpdateTime(System.currentTimeMillis());
                    }
                    callback.onFinish();
                });
            } else {
                //上次拉取到数据
                HashSet<String> black = helper.getBlackList();
                HashSet<String> white = helper.getWhiteList();
                // The stored sets become arrays because the native setter takes String arrays.
                String[] blackStrings = black.toArray(new String[0]);
                String[] whiteStrings = white.toArray(new String[0]);
                NetworkSecurityMgr.setBlackWhiteList(blackStrings, whiteStrings);
                callback.onFinish();
            }
        } else {
            callback.onFinish();
        }
    }
}
