// Stand-in for Meituan Robust's ChangeQuickRedirect (hot-patch SDK, not served by any registry).
// A loaded patch would set one of these on a class's static changeQuickRedirect field; PatchProxy asks it
// whether it replaces a method and lets it run that method.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    /** methodKey is "methodNumber:static|instance", as built by PatchProxy. */
    boolean isSupport(String methodKey, Object[] args);

    Object accessDispatch(String methodKey, Object[] args, Object thiz);
}
