/*
 * Implements the ad interface with no behavior: every method is empty, the listener passed to
 * setAdEventListener is not stored, and getAdEventListener returns null.
 */
package com.garvoto.homestead.ad.self_manage;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.garvoto.homestead.ad.IAdEventListener;
import com.garvoto.homestead.ad.IAdInterface;

public class AdSelfGroMoreWeight implements IAdInterface {

    @Override
    public void initAdBeforeSecret(Context context) {

    }

    @Override
    public void initAdAfterSecret(Context context) {

    }

    @Override
    public boolean sdkInitSuccess() {

        // Always false, so any caller checking initialization sees this source as not ready.
        return false;
    }

    @Override
    public void showLauncher(Activity activity, ViewGroup container) {

    }

    @Override
    public void showOpenDoorPop(Activity activity, ViewGroup container) {

    }

    @Override
    public void setAdEventListener(IAdEventListener listener) {
    }

    @Override
    public void onActivityResume(){

    };

    @Override
    public void onPageFinish(){

    };

    @Override
    public IAdEventListener getAdEventListener() {
        return null;
    }

}
