/*
 * Persists DNS records in MMKV stores, one store per region name. The domain key holds the set of
 * seen domains, each domain name is itself a key holding that domain's IPs, and the ip key holds a
 * separate IP set. Writes go to a lazily opened current store chosen by init and cleared by reset.
 * The region-taking getters open a store for the given region on each call. init must run before
 * the first storage call, because the current store is built from the saved application and name.
 */
package com.syteno.netsec;

import android.app.Application;

import com.tuya.smart.android.base.mmkv.manager.MMKVManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StorageHelper {

    private static final String k_IP = "ip";
    private static final String k_DOMAIN = "domain";

    private static Application application;

    /**
     * Only saves the application and store name; a store that is already open keeps its old name
     * until reset clears it.
     */
    public static void init(Application context, String name) {
        application = context;
        storeName = name;
    }

    private static volatile MMKVManager sMMKVManager;

    private static String storeName;

    /**
     * Double-checked locking on the volatile field opens the store once, even under concurrent
     * first calls.
     */
    private static MMKVManager getMMKVManager() {
        if (sMMKVManager == null) {
            synchronized (StorageHelper.class) {
                if (sMMKVManager == null) {
                    sMMKVManager = new MMKVManager(application, storeName);
                }
            }
        }
        return sMMKVManager;
    }

    public static boolean getBoolean(String k) {
        return getBoolean(k, false);
    }

    public static boolean getBoolean(String k, boolean defaultValue) {
        return getMMKVManager().getBoolean(k, defaultValue);
    }

    public static void putBoolean(String k, boolean v) {
        getMMKVManager().putBoolean(k, v);
    }

    public static String getString(String k, String defaultValue) {
        return getMMKVManager().getString(k, defaultValue);
    }

    public static void putString(String k, String v) {
        getMMKVManager().putString(k, v);
    }

    public static long getLong(String k, long defaultValue) {
        return getMMKVManager().getLong(k, defaultValue);
    }

    public static void putLong(String k, Long v) {
        getMMKVManager().putLong(k, v);
    }

    public static int getInt(String k, int defaultValue) {
        return getMMKVManager().getInt(k, defaultValue);
    }

    public static void putInt(String k, Integer v) {
        getMMKVManager().putInt(k, v);
    }

    public static HashSet<String> getStringSet(String k) {
        // A missing key yields an empty set. Callers such as updateIp add to the returned set and
        // write it back whole.
        return (HashSet<String>) getMMKVManager().getStringSet(k, new HashSet<String>());
    }

    public static void putStringSet(String k, Set<String> v) {
        getMMKVManager().putStringSet(k, v);
    }

    public static void remove(String k) {
        getMMKVManager().remove(k);
    }

    /**
     * Drops only the cached manager; the next call reopens the store with whatever name init last
     * set.
     */
    public static void reset() {
        synchronized (StorageHelper.class) {
            sMMKVManager = null;
        }
    }

    /**
     * Collects every IP stored under every recorded domain for the region. For domains a and b
     * holding {x, y} and {y, z}, the result is {x, y, z}.
     */
    public static HashSet<String> getAllData(String region) {
        HashSet<String> ret = new HashSet<>();

        MMKVManager mmkv = new MMKVManager(application, region);
        HashSet<String> domains = (HashSet<String>) mmkv.getStringSet(k_DOMAIN, new HashSet<String>());
        if (domains == null) {
            return ret;
        }

        for (String domain : domains) {
            HashSet<String> iplist = (HashSet<String>) mmkv.getStringSet(domain, new HashSet<String>());
            // A domain with a null IP set is skipped instead of ending the collection.
            if (iplist == null) {
                continue;
            }
            ret.addAll(iplist);
        }

        return ret;
    }

    /**
     * Returns the given region's ip set, the one updateIp fills.
     */
    public static HashSet<String> getAccessedData(String region) {
        MMKVManager mmkv = new MMKVManager(application, region);
        return (HashSet<String>) mmkv.getStringSet(k_IP, new HashSet<String>());
    }

    /**
     * Read, add, write back: the whole set is rewritten on each call, and duplicates collapse
     * because it is a set. The method has no locking of its own; NetworkSecurityMgr calls it only
     * from its handler.
     */
    public static void updateIp(String[] content) {
        HashSet<String> ips = getStringSet(k_IP);
        ips.addAll(Arrays.asList(content));
        putStringSet(k_IP, ips);
    }

    /**
     * Adds the domain to the domain index (no change if it is already there), then merges its IPs
     * under a key equal to the domain name.
     */
    public static void updateDomainIp(String domain, String[] ips) {
        HashSet<String> domains = getStringSet(k_DOMAIN);
        domains.add(domain);
        putStringSet(k_DOMAIN, domains);

        HashSet<String> iplist = getStringSet(domain);
        iplist.addAll(Arrays.asList(ips));
        putStringSet(domain, iplist);
    }

    /**
     * Scans the region's domains and returns the first whose IP set contains the ip, or null when
     * none does. Set iteration order is unspecified, so for an IP shared by two domains either one
     * may be returned.
     */
    public static String getDomainOfIp(String region, String ip) {
        MMKVManager mmkv = new MMKVManager(application, region);
        HashSet<String> domains = (HashSet<String>) mmkv.getStringSet(k_DOMAIN, new HashSet<String>());
        if (domains != null) {
            for (String domain : domains) {
                HashSet<String> iplist = (HashSet<String>) mmkv.getStringSet(domain, new HashSet<String>());
                if (iplist != null && iplist.contains(ip)) {
                    return domain;
                }
            }
        }
        return null;
    }
}
