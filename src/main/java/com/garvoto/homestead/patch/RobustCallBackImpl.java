package com.garvoto.homestead.patch;

import android.util.Log;

import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;

import java.util.List;

/**
 * Logs what the patch executor reports: the fetched patch list, each patch applied or not, and
 * its messages and exceptions.
 */
public class RobustCallBackImpl implements RobustCallBack {

    private static final String TAG = "robust";

    @Override
    public void onPatchListFetched(boolean result, List<Patch> patches) {
        Log.d(TAG, "patch list fetched: " + result + ", " + (patches == null ? 0 : patches.size()) + " patches");
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        Log.d(TAG, "patch " + (patch == null ? null : patch.getName()) + " applied: " + result);
    }

    @Override
    public void logNotify(String log, String where) {
        Log.d(TAG, where + ": " + log);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        Log.e(TAG, where, throwable);
    }
}
