// Stand-in for Meituan Robust's PatchProxy (hot-patch SDK, not served by any registry).
// Every guarded method of the app asks here first. With no ChangeQuickRedirect set (no patch loaded)
// the answer is "not supported" and the method runs its own body.
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, thiz, changeQuickRedirect, isStatic, methodNumber, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, thiz, changeQuickRedirect, isStatic, methodNumber, paramTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object thiz, ChangeQuickRedirect changeQuickRedirect,
                                    boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        return changeQuickRedirect != null && changeQuickRedirect.isSupport(methodKey(isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object thiz, ChangeQuickRedirect changeQuickRedirect,
                                        boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        if (changeQuickRedirect == null) {
            return null;
        }
        return changeQuickRedirect.accessDispatch(methodKey(isStatic, methodNumber), args, isStatic ? null : thiz);
    }

    public static void accessDispatchVoid(Object[] args, Object thiz, ChangeQuickRedirect changeQuickRedirect,
                                          boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        accessDispatch(args, thiz, changeQuickRedirect, isStatic, methodNumber, paramTypes, returnType);
    }

    private static String methodKey(boolean isStatic, int methodNumber) {
        return methodNumber + ":" + (isStatic ? "static" : "instance");
    }
}
