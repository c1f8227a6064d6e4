/*
 * Contract for an ad backend: two-stage SDK setup, lifecycle hooks, a status check, a single
 * event-listener slot, and the showLauncher and showOpenDoorPop entry points.
 */
package com.garvoto.homestead.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface IAdInterface {
    void initAdAfterSecret(Context context);

    void initAdBeforeSecret(Context context);

    void onActivityResume();

    void onPageFinish();

    boolean sdkInitSuccess();

    IAdEventListener getAdEventListener();

    void setAdEventListener(IAdEventListener iAdEventListener);

    void showLauncher(Activity activity, ViewGroup viewGroup);

    void showOpenDoorPop(Activity activity, ViewGroup viewGroup);
}
