/*
 * Wraps objects in WeakReference and reads them back, passing null through unchanged.
 */
package com.garvoto.homestead.util;

import java.lang.ref.WeakReference;

public class WeakReferenceUtil {

    public static <T> WeakReference<T> set(T t) {
        return t == null ? null : new WeakReference<>(t);
    }

    public static <T> T get(WeakReference<T> wr) {
        return wr == null ? null : wr.get();
    }

}
