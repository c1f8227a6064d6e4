// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public class AbsP2pCameraListener {
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                                      int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera) {
    }
}
