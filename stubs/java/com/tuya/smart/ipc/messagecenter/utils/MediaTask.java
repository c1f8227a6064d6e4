// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.utils;

/** Prepares a media file, then calls done.onSuc() when it is in place. */
public interface MediaTask {
    void run(MediaDone done);
}
