// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homearmed.protection.api.listener;

public interface OnResultCallbackListener {
    void onResult(boolean show);
}
