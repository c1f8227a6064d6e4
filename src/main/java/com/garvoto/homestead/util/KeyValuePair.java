/*
 * Implements Map over an ArrayList of entries kept in insertion order, so the same key can be
 * stored more than once and every lookup is a linear scan. put only appends, while get,
 * containsKey and remove walk the list from the front and act on the first entry whose key matches
 * (null matches null, otherwise equals). keySet, values and entrySet each build a new collection
 * rather than a view. Each Map method first asks PatchProxy and, when it reports the call as
 * supported, returns that result instead of running its own body.
 */
package com.garvoto.homestead.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 键值对容器，可以重复添加相同Key的键值对。将数据添加进来的时候按照添加的顺序排列，因而在取数据的时候，
 * 实质是类似于List方式的遍历取数据，这使得Map提供的key-value保持对应关系的便利被部分弱化。
 *
 *
 * 判断 key 相同的方式是 key1.equals(key2) == true，key 可以为 null
 * 由于每次操作数据的时候都有一个循环寻找的过程，因而在使用的时候应该尽量多留意其效率问题
 */
public class KeyValuePair<K, V> implements Map<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the entries in the order put added them; repeated and null keys stay as separate
     * entries, so size counts entries, not distinct keys.
     */
    private final ArrayList<Entry<K, V>> pairs = new ArrayList<Entry<K, V>>();

    public int size() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4157, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return pairs.size();
    }

    public boolean isEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4158, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return pairs.isEmpty();
    }

    public boolean containsKey(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4159, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null argument matches only a null key, and a non-null argument is compared with equals
        // only against non-null keys.
        for (Entry<K, V> entry : pairs) {
            Object key = entry.getKey();
            if (obj == null && key == null) {
                return true;
            }
            if (obj != null && key != null && obj.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsValue(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4160, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Same matching rule as containsKey, applied to values; a null argument finds an entry
        // holding a null value.
        for (Entry<K, V> entry : pairs) {
            Object value = entry.getValue();
            if (obj == null && value == null) {
                return true;
            }
            if (obj != null && value != null && obj.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public V get(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4161, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        // The first match wins: after put("a",1) and put("a",2) this returns 1. Null comes back
        // both for a missing key and for a key stored with a null value.
        for (Entry<K, V> entry : pairs) {
            Object key = entry.getKey();
            if (obj == null && key == null) {
                return entry.getValue();
            }
            if (obj != null && key != null && obj.equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public V put(K k, V v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k, v}, this, changeQuickRedirect, false, 4162, new Class[]{Object.class, Object.class}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        // No existing entry is replaced: a repeated key adds a second entry, and the value
        // returned is v itself, not an earlier value.
        InnerEntry innerEntry = new InnerEntry(k, v);
        pairs.add(innerEntry);
        return (V) innerEntry.getValue();
    }

    public V remove(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4163, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        // Only the first matching entry is removed, and the method returns at once, so the index
        // shift from pairs.remove never reaches a later iteration. Other entries with the same key
        // stay.
        int size = pairs.size();
        for (int i = 0; i < size; i++) {
            Entry<K, V> entry = pairs.get(i);
            Object key = entry.getKey();
            if (obj == null && key == null) {
                return pairs.remove(i).getValue();
            }
            if (obj != null && obj.equals(key)) {
                return pairs.remove(i).getValue();
            }
        }
        return null;
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 4164, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Goes through put, so keys already present are appended again rather than overwritten.
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pairs.clear();
    }

    public Set<K> keySet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4166, new Class[0], Set.class);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // The HashSet collapses repeated keys and drops insertion order, so its size can be
        // smaller than size(). Changes to it do not reach pairs.
        HashSet hashSet = new HashSet();
        for (Entry<K, V> entry : pairs) {
            hashSet.add(entry.getKey());
        }
        return hashSet;
    }

    public Collection<V> values() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4167, new Class[0], Collection.class);
        if (result.isSupported) {
            return (Collection) result.result;
        }
        // One value per entry, duplicates included, in insertion order.
        ArrayList<V> valueList = new ArrayList<V>();
        for (Entry<K, V> entry : pairs) {
            valueList.add(entry.getValue());
        }
        return valueList;
    }

    public Set<Entry<K, V>> entrySet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4168, new Class[0], Set.class);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // InnerEntry does not override equals or hashCode, so the set keeps every entry even with
        // equal keys, but its iteration order is not insertion order.
        return new HashSet(pairs);
    }

    /**
     * Mutable entry. Because entrySet puts these same objects into its set, setValue on an entry
     * taken from it changes this map. setValue returns the new value.
     */
    private static class InnerEntry<K, V> implements Entry {
        public static ChangeQuickRedirect changeQuickRedirect;
        private K k;
        private V v;

        private InnerEntry(K k, V v) {
            this.k = k;
            this.v = v;
        }

        public Object getKey() {
            return this.k;
        }

        public Object getValue() {
            return this.v;
        }

        public Object setValue(Object obj) {
            this.v = (V) obj;
            return obj;
        }
    }
}
