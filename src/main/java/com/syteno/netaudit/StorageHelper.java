/*
 * Persists network audit data in secure global preferences. The black list, white list and last
 * update time are stored under keys prefixed with a region code. The current region and the
 * histories of already reported domains and IPs are stored under global keys. An instance is bound
 * to one region, while the static members ignore region. NaPipeLine reads and writes the lists,
 * and EventReporter uses the histories so that each domain or IP is reported only once.
 */
package com.syteno.netaudit;

import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;

import java.util.HashSet;

public class StorageHelper {
    private final String region;
    private static final String CURRENT_REGION = "na_current_region";
    private static final String BLACK_LIST = "_na_black_list";
    private static final String WHITE_LIST = "_na_white_list";
    private static final String UPDATE_TIME = "_na_update_time";
    private static final String HISTORY_DOMAIN = "na_history_domain";
    private static final String HISTORY_IP = "na_history_ip";

    /**
     * Keys are built by plain concatenation; for example, region "EU" gives the key
     * "EU_na_black_list".
     */
    public StorageHelper(String region) {
        this.region = region;
    }

    public HashSet<String> getBlackList() {
        return TYSecurityPreferenceGlobalUtil.getStringSet(region + BLACK_LIST);
    }

    public void putBlackList(HashSet<String> blackList) {
        TYSecurityPreferenceGlobalUtil.set(region + BLACK_LIST, blackList);
    }

    public HashSet<String> getWhiteList() {
        return TYSecurityPreferenceGlobalUtil.getStringSet(region + WHITE_LIST);
    }

    public void putWhiteList(HashSet<String> whiteList) {
        TYSecurityPreferenceGlobalUtil.set(region + WHITE_LIST, whiteList);
    }

    public long getUpdateTime() {
        return TYSecurityPreferenceGlobalUtil.getLong(region + UPDATE_TIME);
    }

    public void putUpdateTime(long time) {
        TYSecurityPreferenceGlobalUtil.set(region + UPDATE_TIME, time);
    }

    /**
     * Clears this region's lists and update time, and also both histories, which are shared by all
     * regions, so every domain and IP becomes reportable again.
     */
    public void clearAll() {
        TYSecurityPreferenceGlobalUtil.remove(region + BLACK_LIST);
        TYSecurityPreferenceGlobalUtil.remove(region + WHITE_LIST);
        TYSecurityPreferenceGlobalUtil.remove(region + UPDATE_TIME);
        TYSecurityPreferenceGlobalUtil.remove(HISTORY_DOMAIN);
        TYSecurityPreferenceGlobalUtil.remove(HISTORY_IP);
    }

    public static void setCurrentRegion(String region) {
        TYSecurityPreferenceGlobalUtil.set(CURRENT_REGION, region);
    }

    public static String getCurrentRegion() {
        return TYSecurityPreferenceGlobalUtil.getString(CURRENT_REGION);
    }

    /**
     * Reads, modifies and rewrites the whole set; adding a domain that is already present leaves
     * the set unchanged but still writes it back.
     */
    public static void addHistoryOfDomain(String domain) {
        HashSet<String> set = TYSecurityPreferenceGlobalUtil.getStringSet(HISTORY_DOMAIN);
        set.add(domain);
        TYSecurityPreferenceGlobalUtil.set(HISTORY_DOMAIN, set);
    }


    public static void addHistoryOfIp(String ip) {
        HashSet<String> set = TYSecurityPreferenceGlobalUtil.getStringSet(HISTORY_IP);
        set.add(ip);
        TYSecurityPreferenceGlobalUtil.set(HISTORY_IP, set);
    }

    /**
     * Reads the persisted set on each call, so the result includes entries recorded before an app
     * restart.
     */
    public static boolean isDomainInCache(String domain) {
        return TYSecurityPreferenceGlobalUtil.getStringSet(HISTORY_DOMAIN).contains(domain);
    }

    public static boolean isIpInCache(String ip) {
        return TYSecurityPreferenceGlobalUtil.getStringSet(HISTORY_IP).contains(ip);
    }
}
