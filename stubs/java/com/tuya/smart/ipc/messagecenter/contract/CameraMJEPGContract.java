// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.contract;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.ipc.messagecenter.bean.MJPEGInfoItemBean;
import java.util.List;

public interface CameraMJEPGContract {
    interface Model {
        void generateMonitor(IRegistorIOTCListener monitor);

        void startConvertIFrameToImageForVideoMessage(String videoUrl, String encrypt);

        void cancelConvertIFrameToImageForVideoMessage();

        void playVideo(String videoUrl, int startTime, String encrypt);

        boolean isPlaying();

        MJEPGPlayState getPlayState();

        void pauseVideo();

        void resumeVideo();

        void stopVideo();

        void playVideoVoice();

        void stopVideoVoice();

        void onResume();

        void onPause();

        void onDestroy();

        void deleteMsg(List<String> ids);

        void shareImage(MJPEGInfoItemBean bean);

        void shareVideo(String playUrl, String encryptKey);

        void downloadImageItem(MJPEGInfoItemBean bean);

        void downloadVideoItem(String videoUrl, String encrypt);

        void cancelDownload();
    }
}
