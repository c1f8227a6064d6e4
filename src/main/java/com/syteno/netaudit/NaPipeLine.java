/*
 * Runs at startup, in the main process only. It reads the network monitor config and switches
 * domain checking on or off. When checking is enabled, it initializes the security manager and
 * registers the audit reporter and the page tracker. It then loads the user's region-specific
 * black and white lists, fetching them from the server when the stored copy is too old and
 * otherwise reading them from local storage.
 */
package com.syteno.netaudit;

import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.start.AbstractPipeLineRunnable;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.syteno.netaudit.business.DomainListBusiness;
import com.syteno.netaudit.event.ActivityPageLifeCycleListener;
import com.syteno.netsec.NetworkSecurityMgr;

import java.util.Arrays;
import java.util.HashSet;

public class NaPipeLine extends AbstractPipeLineRunnable {

    @Override
    public void run() {
        if (LauncherApplicationAgent.getInstance().isMainProcess()) {
            init();
        }
    }

    private void init() {
        TuyaConfig config = TuyaConfig.path("network:monitor");
        boolean enable = config.value("enable", true, NetworkSecurityMgr.checkFlagListener);
        // Runs before the early return so that a disabled config also switches checking off.
        NetworkSecurityMgr.enableDomainCheck(enable);
        if (!enable) {
            return;
        }

        // 初始化
        NetworkSecurityMgr.init(LauncherApplicationAgent.getInstance().getApplication());
        NetworkSecurityMgr.registerDataReporter(new AuditReporter());

        // 更新名单
        long interval = config.valueLong("interval", 24L);
        // Page tracking feeds EventInfoCollector, so later reports carry the current page and page
        // stack.
        LauncherApplicationAgent.getInstance().getApplication().registerActivityLifecycleCallbacks(ActivityPageLifeCycleListener.getInstance());
        // Without a logged-in user no region is known, so no lists are loaded, although checking
        // and reporting are already set up.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user != null) {
            String region = user.getDomain().getRegionCode();
            StorageHelper.setCurrentRegion(region);
            StorageHelper storageHelper = new StorageHelper(region);
            long updateTime = storageHelper.getUpdateTime();
            // The age is in seconds and is compared against interval hours; with the default of
            // 24, a refresh happens once more than 86400 seconds have passed since the stored
            // update time.
            long time = (System.currentTimeMillis() - updateTime) / 1000;
            // 距上次更新超过 interval 小时则重新拉取名单
            if (time > interval * 3600) {
                DomainListBusiness.getBlackWhiteList((blackList, whiteList) -> {
                    // A failed or incomplete fetch leaves both the manager and the stored lists
                    // untouched. The update time is stored only after a success, so the next start
                    // tries again.
                    if (blackList != null && whiteList != null) {
                        NetworkSecurityMgr.setBlackWhiteList(blackList, whiteList);
                        storageHelper.putBlackList(new HashSet<>(Arrays.asList(blackList)));
                        storageHelper.putWhiteList(new HashSet<>(Arrays.asList(whiteList)));
                        storageHelper.putUpdateTime(System.currentTimeMillis());
                    }
                });

            } else {
                HashSet<String> blackList = storageHelper.getBlackList();
                HashSet<String> whiteList = storageHelper.getWhiteList();
                NetworkSecurityMgr.setBlackWhiteList(blackList.toArray(new String[0]), whiteList.toArray(new String[0]));
            }
        }

    }

}
