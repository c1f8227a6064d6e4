/*
 * Contract for the update-check presenter: it triggers the newest-version request and controls a
 * single update popup, showing it, reporting whether it shows, and dismissing it.
 */
package com.garvoto.homestead.checkupdate;

import android.content.Context;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.main.NewestVersionBean;
import com.garvoto.homestead.main.UpdateToNewestVersionPop;

public interface CheckUpdatePresenter extends IBasePresenter {
    void cancelPop();

    void getNewestVersion();

    void showConfirmDialog(Context context, NewestVersionBean bean, UpdateToNewestVersionPop.MyPopupWindowOnClickListener listener);

    boolean isNewVersionWindowShowing();

    void dismissWindow();
}
