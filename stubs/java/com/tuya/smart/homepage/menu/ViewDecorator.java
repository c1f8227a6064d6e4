// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.menu;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.tuya.smart.homepage.menu.api.HomePageMenuContract;

/** Passes the presenter's calls to the page's menu view, when the page has one. */
public class ViewDecorator implements HomePageMenuContract.View<HomePageMenuContract.Presenter> {
    private final Context context;
    private final HomePageMenuContract.View<HomePageMenuContract.Presenter> view;

    public ViewDecorator(Context context, HomePageMenuContract.View<HomePageMenuContract.Presenter> view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public Fragment fragment() {
        return view == null ? null : view.fragment();
    }

    @Override
    public void clearCurrentMenu() {
        if (view != null) view.clearCurrentMenu();
    }

    @Override
    public void onSecurityEntranceVisible(boolean visible) {
        if (view != null) view.onSecurityEntranceVisible(visible);
    }

    @Override
    public void onEnergyManagementEntranceVisible(boolean visible) {
        if (view != null) view.onEnergyManagementEntranceVisible(visible);
    }

    @Override
    public void onElectionGatewayEntranceVisible(boolean visible) {
        if (view != null) view.onElectionGatewayEntranceVisible(visible);
    }

    @Override
    public void onIpcPreviewVisible(boolean visible) {
        if (view != null) view.onIpcPreviewVisible(visible);
    }
}
