/*
 * Bridges Java to a native host-checking library: host checks, list setup and enabling are native
 * calls. DNS and IP records are written to per-region storage by tasks on a dedicated handler.
 * Recording is gated by a volatile flag. Region switches are posted to the same handler, so writes
 * queued after setRegion land in the new region's store. init(Application) must run before
 * setRegion, because the storage setup uses the saved application.
 */
package com.syteno.netsec;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.android.tangram.api.ValueChangeEvent;
import com.tuya.smart.android.tangram.api.ValueChanged;
import com.tuya.smart.asynclib.Async;

import java.util.HashSet;

public class NetworkSecurityMgr {

    /**
     * Off by default; while false, saveDnsIp returns before any task is queued.
     */
    private static volatile boolean recordData = false;

    private static Application application;

    /**
     * Handler for all storage writes and region switches; its tasks run one at a time in posting
     * order.
     */
    private static final Handler handler = Async.createThreadHandler("netsec");

    static {
        // The native library is loaded when the class is first initialised, before any native
        // method can run.
        System.loadLibrary("tynetsec");
    }

    public static void init(Application application) {
        NetworkSecurityMgr.application = application;
        // Native init with IP checking disabled.
        init(false);
    }

    private static void saveIp(String[] ips) {
        if (!recordData) {
            return;
        }
        handler.post(new StoreIpRunnable(ips));
    }

    public static void saveDnsIp(String domain, String[] ips) {
        if (!recordData) {
            return;
        }

        handler.post(new StoreDnsRunnable(domain, ips));
    }

    private static void report(String domain, int cacheType, int type) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }

        // Reads the field once into a local, so a concurrent registerDataReporter cannot swap it
        // between the null check and the call.
        IDataReporter reporter = dataReporter;
        if (reporter == null) {
            return;
        }

        // Type 0 reports the domain with its cache type; any other type reports it as an IP.
        if (type == 0) {
            reporter.reportDomain(domain, cacheType);
        } else {
            reporter.reportIp(domain);
        }
    }

    private static IDataReporter dataReporter;

    public static void registerDataReporter(IDataReporter reporter) {
        dataReporter = reporter;
    }

    public static void setEnableRecord(boolean recordData) {
        NetworkSecurityMgr.recordData = recordData;
    }

    public static void setRegion(final String region) {
        // Pending tasks, including queued writes not yet run, are discarded before the region
        // switch is queued.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the cached store first makes the next storage call open a store named
                // after the new region.
                StorageHelper.reset();
                StorageHelper.init(application, region);
            }
        });
    }

    /**
     * 根据指定region码存储的数据（特指集合、链接及ip）
     */
    public static HashSet<String> getAllIp(String region) {
        return StorageHelper.getAllData(region);
    }

    /**
     * 根据指定region码存储的数据（特指集合、链接及ip）
     */
    public static HashSet<String> getAccessedIp(String region) {
        return StorageHelper.getAccessedData(region);
    }

    /**
     * 根据ip查找对应的域名
     */
    public static String getDomainOfIp(String region, String ip) {
        return StorageHelper.getDomainOfIp(region, ip);
    }

    /**
     * Config listener that turns native domain checking on or off whenever the watched boolean
     * changes.
     */
    public static final ValueChanged<Boolean> checkFlagListener = new ValueChanged<Boolean>() {
        @Override
        public void onChanged(ValueChangeEvent<Boolean> event) {
            enableDomainCheck(event.getNewValue());
        }
    };

    public static native int checkHost(String url);

    private static native void init(boolean enableIpCheck);

    public static native void enableDomainCheck(boolean enable);

    public static native void setBlackWhiteList(String[] blackList, String[] whiteList);

    public static native void resetBlackWhiteList();

    /**
     * Task that merges IPs into the current store's accessed IP set on the handler thread.
     */
    private static class StoreIpRunnable implements Runnable {

        private final String[] content;

        public StoreIpRunnable(String[] content) {
            this.content = content;
        }

        @Override
        public void run() {
            StorageHelper.updateIp(content);
        }
    }

    /**
     * Task that records a domain and merges its resolved IPs into the current store on the handler
     * thread.
     */
    private static class StoreDnsRunnable implements Runnable {

        private final String domain;
        private final String[] content;

        private StoreDnsRunnable(String domain, String[] content) {
            this.domain = domain;
            this.content = content;
        }

        @Override
        public void run() {
            StorageHelper.updateDomainIp(domain, content);
        }
    }
}
