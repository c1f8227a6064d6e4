// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.tyutils.ui;

import android.content.Context;

public interface IToast {
    void show(Context context, String msg);

    void show(Context context, String msg, int duration);
}
