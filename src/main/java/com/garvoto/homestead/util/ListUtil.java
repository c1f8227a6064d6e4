/*
 * Null-tolerant list checks: a null list counts as empty, so getSize gives 0 and isEmpty gives
 * true. Each method defers to PatchProxy first when it reports the call as supported.
 */
package com.garvoto.homestead.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ListUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throws, so even a reflective instantiation fails; only the static methods are meant for use.
     */
    private ListUtil() {
        throw new AssertionError();
    }

    public static <V> int getSize(List<V> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, (Object) null, changeQuickRedirect, true, 4169, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static <V> boolean isEmpty(List<V> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, (Object) null, changeQuickRedirect, true, 4170, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (list == null || list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
