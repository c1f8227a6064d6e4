// Stand-in for Meituan Robust's RobustCallBack (hot-patch SDK, not served by any registry):
// what PatchExecutor reports to the app.
package com.meituan.robust;

import java.util.List;

public interface RobustCallBack {
    /** After PatchManipulate.fetchPatchList; patches may be null. */
    void onPatchListFetched(boolean result, List<Patch> patches);

    /** After a patch was checked and, if it passed, tried; result is whether it is in force. */
    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
