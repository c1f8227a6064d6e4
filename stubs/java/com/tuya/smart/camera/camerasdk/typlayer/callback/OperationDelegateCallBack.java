// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
