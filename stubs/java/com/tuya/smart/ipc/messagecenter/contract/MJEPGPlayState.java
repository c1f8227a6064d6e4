// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.contract;

public enum MJEPGPlayState {
    STATE_IDLE, STATE_PLAYING, STATE_PAUSED, STATE_STOP, STATE_COMPLETED, STATE_ERROR
}
