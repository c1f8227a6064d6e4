// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.model;

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;

/** Cloud video player of a camera; with no camera, each call fails at once. */
public class CloudVideo {
    public static final int ERROR_NO_CAMERA = -1;

    public void generateCloudCameraView(IRegistorIOTCListener listener) {
    }

    public void startConvertIFrameToImageForVideoMessage(String url, String encrypt, String cachePath, OperationDelegateCallBack callBack) {
        callBack.onFailure(0, 0, ERROR_NO_CAMERA);
    }

    public void cancelConvertIFrameToImageForVideoMessage() {
    }

    public void playVideo(String url, int startTime, String encrypt, OperationCallBack callBack, OperationCallBack finished) {
        callBack.onFailure(0, 0, ERROR_NO_CAMERA, null);
    }

    public void audioClose() {
    }

    public void pauseVideo(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERROR_NO_CAMERA, null);
    }

    public void resumeVideo(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERROR_NO_CAMERA, null);
    }

    public void stopVideo(OperationCallBack callBack) {
        callBack.onFailure(0, 0, ERROR_NO_CAMERA, null);
    }

    public void registorOnP2PCameraListener(AbsP2pCameraListener listener) {
    }

    public void setCloudVideoMute(int mute, OperationDelegateCallBack callBack) {
        callBack.onFailure(0, 0, ERROR_NO_CAMERA);
    }

    public void startVideoMessageDownload(String url, String encrypt, String folder, String fileName, Object rotate,
                                          OperationCallBack started, ProgressCallBack progress, OperationCallBack finished) {
        started.onFailure(0, 0, ERROR_NO_CAMERA, null);
    }

    public void cancelCloudDataDownload(OperationCallBack callBack) {
        callBack.onSuccess(0, 0, null, null);
    }

    public void deinitCloudVideo() {
    }
}
