// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.model;

import android.content.Context;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import java.util.List;

public abstract class BaseMediaPlayerModel extends BaseModel {
    protected final String mDevId;
    private final CloudVideo cloudVideo = new CloudVideo();

    public BaseMediaPlayerModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        mDevId = devId;
    }

    public CloudVideo getCloudVideo() {
        return cloudVideo;
    }

    /** Messages live in Tuya's cloud; nothing to delete here. */
    public void deleteMessage(List<String> ids) {
    }

    @Override
    public void onDestroy() {
    }
}
