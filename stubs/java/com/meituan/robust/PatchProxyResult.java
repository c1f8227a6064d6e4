// Stand-in for Meituan Robust's PatchProxyResult (hot-patch SDK, not served by any registry).
package com.meituan.robust;

public class PatchProxyResult {
    /** True when a patch replaced the guarded method; the method body is then skipped. */
    public boolean isSupported;
    /** What the patch's replacement returned. */
    public Object result;
}
