// Stand-in for Meituan Robust's PatchExecutor (hot-patch SDK, not served by any registry).
// Runs the app's PatchManipulate steps on its own thread (fetch the list, make sure each file is there,
// verify it) and reports through the app's RobustCallBack. Loading a patch's code is not rebuilt:
// each patch is reported as not applied.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            robustCallBack.onPatchListFetched(patches != null, patches);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                if (!patchManipulate.ensurePatchExist(patch)) {
                    robustCallBack.logNotify("patch file missing: " + patch.getLocalPath(), "PatchExecutor.run");
                    robustCallBack.onPatchApplied(false, patch);
                    continue;
                }
                if (!patchManipulate.verifyPatch(context, patch)) {
                    robustCallBack.logNotify("patch failed verification: " + patch.getName(), "PatchExecutor.run");
                    robustCallBack.onPatchApplied(false, patch);
                    continue;
                }
                robustCallBack.logNotify("loading patch code is not supported by this stand-in: " + patch.getName(),
                        "PatchExecutor.run");
                robustCallBack.onPatchApplied(false, patch);
            }
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }
}
