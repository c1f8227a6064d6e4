// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.camera.base.utils;

import android.os.Message;

public final class MessageUtil {
    public static Message getMessage(int what, int arg1) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        return msg;
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        Message msg = getMessage(what, arg1);
        msg.obj = obj;
        return msg;
    }
}
