package com.garvoto.homestead.mine;

import android.view.TextureView;

import java.io.File;

/**
 * A camera (camera2) that previews into a TextureView and takes photos into files.
 */
public interface ICamera2 {

    enum CameraType {
        FRONT, BACK
    }

    enum CameraMode {
        TAKE_PHOTO, RECORD_VIDEO
    }

    enum MediaType {
        JPEG
    }

    /** A photo was written to file. angle: the clockwise rotation (0/90/180/270) it was taken at. */
    interface TakePhotoListener {
        void onTakePhotoFinish(File file, int imageWidth, int imageHeight, int angle);
    }

    /** The preview runs and photos can be taken. */
    interface CameraReady {
        void onCameraReady();
    }

    void setTextureView(TextureView textureView);

    void setCameraState(CameraMode mode);

    void setTakePhotoListener(TakePhotoListener listener);

    void setCameraReady(CameraReady cameraReady);

    void setDeviceRotation(int rotation);

    boolean openCamera(CameraType type);

    void switchCamera(CameraType type);

    void takePhone(String path, MediaType mediaType);

    void resumePreview();

    void closeCamera();

    void startBackgroundThread();

    void stopBackgroundThread();

    String getPhotoFilePath();
}
