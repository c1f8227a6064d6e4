// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.security;

import androidx.fragment.app.Fragment;
import com.tuya.smart.homepage.menu.api.HomePageMenuContract;

public class HomeMenuLogic {
    private final Fragment fragment;
    private final HomePageMenuContract.Presenter presenter;

    public HomeMenuLogic(Fragment fragment, HomePageMenuContract.Presenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public Fragment getFragment() { return fragment; }
    public HomePageMenuContract.Presenter getPresenter() { return presenter; }
}
