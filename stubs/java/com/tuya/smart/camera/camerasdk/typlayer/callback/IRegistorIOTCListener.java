// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface IRegistorIOTCListener {
}
