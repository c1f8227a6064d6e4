// Stand-in for Meituan Robust's PatchManipulate (hot-patch SDK, not served by any registry):
// the app's steps that PatchExecutor runs.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {
    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean ensurePatchExist(Patch patch);
}
