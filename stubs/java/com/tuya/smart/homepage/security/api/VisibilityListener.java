// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.security.api;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);
}
