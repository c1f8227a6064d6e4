/*
 * Drives one camera2 device at a time through a fixed chain: openCamera chooses the camera and
 * sizes, prepares a JPEG ImageReader, resizes the view on the UI thread and opens the device
 * asynchronously. onOpened leads to startPreview, whose configured session starts the repeating
 * preview and then signals CameraReady on the UI thread. takePhone stops the repeating request and
 * sends one still capture to the reader, whose callback savePhoto writes the file and reports it.
 * cameraDevice, session, previewBuilder and imageReader are shared between the calling thread and
 * the background thread, and closeCamera releases them without stopping that thread.
 */
package com.garvoto.homestead.mine.face_manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.garvoto.homestead.mine.ICamera2;
import com.garvoto.homestead.util.FileCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * camera2 helper of the face screen: previews the front or back camera into an
 * AutoFitTextureView and takes JPEG photos. Camera work runs on a background thread
 * (startBackgroundThread before openCamera); the preview pauses after a photo until
 * resumePreview().
 */
public class CameraHelper implements ICamera2 {

    private static final String TAG = "CameraHelper";

    private final Activity activity;
    private TextureView textureView;
    private CameraMode cameraMode = CameraMode.TAKE_PHOTO;
    private TakePhotoListener takePhotoListener;
    private CameraReady cameraReady;
    /**
     * A Surface.ROTATION_* value from 0 to 3; photoAngle multiplies it by 90 to get degrees.
     */
    private int deviceRotation;

    /**
     * Looper thread on which device, session and ImageReader callbacks run; created once by
     * startBackgroundThread and reused until stopBackgroundThread.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    /**
     * Kept so resumePreview can issue the same preview request again after a still capture has
     * stopped it.
     */
    private CaptureRequest.Builder previewBuilder;
    /**
     * Receives the still JPEGs; replaced on every openCamera, so its identity also tells a pending
     * device open whether it is still current.
     */
    private ImageReader imageReader;
    /**
     * Clockwise rotation of the chosen camera's sensor image; 0 when the camera does not report
     * it.
     */
    private int sensorOrientation;
    /**
     * Set from the requested CameraType; photoAngle adds the display rotation when true and
     * subtracts it when false.
     */
    private boolean frontFacing;
    /**
     * Target of the next saved photo, set by takePhone; when null, savePhoto builds a fresh name.
     */
    private String photoPath;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void setCameraState(CameraMode mode) {
        this.cameraMode = mode;
    }

    @Override
    public void setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    @Override
    public void setCameraReady(CameraReady cameraReady) {
        this.cameraReady = cameraReady;
    }

    /** The display rotation (Surface.ROTATION_*), used to turn the photo upright. */
    @Override
    public void setDeviceRotation(int rotation) {
        this.deviceRotation = rotation;
    }

    @Override
    public String getPhotoFilePath() {
        // Each call makes a new name from the current milliseconds, so two calls give different
        // paths unless they fall in the same millisecond.
        return FileCacheUtils.getAppImagePath() + "face_" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public void startBackgroundThread() {
        // Returning early when a thread exists lets openCamera call this even if the caller
        // already has.
        if (backgroundThread != null) {
            return;
        }
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    @Override
    public void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already queued be handled before the looper stops, and join
        // waits for the thread to end before the fields are cleared.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the fields are still cleared
            // below.
            Thread.currentThread().interrupt();
        }
        backgroundThread = null;
        backgroundHandler = null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean openCamera(CameraType type) {
        // The preview needs a ready SurfaceTexture; without it nothing is opened and false is
        // returned.
        if (textureView == null || !textureView.isAvailable()) {
            return false;
        }
        startBackgroundThread();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = findCamera(manager, type);
            if (cameraId == null) {
                return false;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            frontFacing = type == CameraType.FRONT;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return false;
            }
            // Photos use the largest JPEG size by pixel count, for example 4032x3024 over
            // 3840x2160.
            Size photoSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), BY_AREA);
            // Room for two images, so a new capture can arrive while the previous one is still
            // being read.
            imageReader = ImageReader.newInstance(photoSize.getWidth(), photoSize.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    savePhoto(reader);
                }
            }, backgroundHandler);
            // Chosen from SurfaceTexture sizes with the photo's width:height ratio, so the preview
            // shows the same framing as the photo.
            final Size previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class), photoSize);
            if (textureView instanceof AutoFitTextureView) {
                final AutoFitTextureView view = (AutoFitTextureView) textureView;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Camera sizes are given in landscape; in portrait the ratio is swapped,
                        // so a 1920x1440 preview gives setAspectRatio(1440, 1920).
                        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            view.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
                        } else {
                            view.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
                        }
                    }
                });
            }
            // Captured so onOpened can tell whether closeCamera or another openCamera ran while
            // this device was opening.
            final ImageReader openReader = imageReader;
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // A stale open: the reader this call prepared was closed or replaced, so the
                    // new device is closed instead of being paired with the wrong reader.
                    if (imageReader != openReader) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startPreview(previewSize);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Loss of the device leaves session and imageReader set; takePhone then
                    // returns early because cameraDevice is null.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, backgroundHandler);
            // True only means the open was requested; readiness is reported later through
            // CameraReady.
            return true;
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            // Covers a missing permission, a bad camera id and camera service failures; the
            // background thread keeps running.
            Log.e(TAG, "cannot open camera", e);
            return false;
        }
    }

    private static String findCamera(CameraManager manager, CameraType type) throws CameraAccessException {
        int facing = type == CameraType.FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lens != null && lens == facing) {
                return id;
            }
        }
        // If no camera faces the requested way, the first listed camera is used; with no cameras
        // at all, null makes openCamera return false.
        return ids.length > 0 ? ids[0] : null;
    }

    /** The largest preview size with the photo's proportions, at most 1920 wide; else the largest. */
    private static Size choosePreviewSize(Size[] choices, Size photoSize) {
        Size best = null;
        for (Size size : choices) {
            // Compares ratios by cross-multiplying in long, avoiding division rounding and int
            // overflow: 1440x1080 matches 4032x3024 because 1440*3024 and 1080*4032 are both
            // 4354560.
            boolean sameRatio = (long) size.getWidth() * photoSize.getHeight() == (long) size.getHeight() * photoSize.getWidth();
            if (sameRatio && size.getWidth() <= 1920 && (best == null || BY_AREA.compare(size, best) > 0)) {
                best = size;
            }
        }
        // When no size has the photo's ratio within the width limit, the largest preview size by
        // area is taken whatever its ratio.
        return best != null ? best : Collections.max(Arrays.asList(choices), BY_AREA);
    }

    private static final Comparator<Size> BY_AREA = new Comparator<Size>() {
        @Override
        public int compare(Size a, Size b) {
            // Areas are computed in long and reduced to -1, 0 or 1, so the subtraction cannot
            // overflow an int.
            return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        }
    };

    private void startPreview(Size previewSize) {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The texture may have been destroyed or the device lost before this ran; the preview
            // is then not started and nothing is reported.
            if (texture == null || cameraDevice == null) {
                return;
            }
            // Sets the texture's buffer to the chosen preview size so the camera fills it at that
            // resolution.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(surface);
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Both outputs go into the session from the start, since a capture can only target
            // surfaces the session was configured with.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            // The device may have been closed or lost while the session was
                            // configuring.
                            if (cameraDevice == null) {
                                return;
                            }
                            session = captureSession;
                            resumePreview();
                            // CameraReady is delivered on the UI thread, after the repeating
                            // preview has been requested.
                            if (cameraReady != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cameraReady.onCameraReady();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            Log.e(TAG, "preview session failed");
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "cannot start preview", e);
        }
    }

    @Override
    public void resumePreview() {
        if (session == null || previewBuilder == null) {
            return;
        }
        try {
            // No capture callback is passed because preview frames go straight to the texture; the
            // builder is turned into a fresh request on every call.
            session.setRepeatingRequest(previewBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "cannot resume preview", e);
        }
    }

    @Override
    public void switchCamera(CameraType type) {
        // Closes session, device and reader first, so the stale-open check in onOpened sees the
        // new reader; the background thread is kept.
        closeCamera();
        openCamera(type);
    }

    @Override
    public void takePhone(String path, MediaType mediaType) {
        // Ignored without notice outside TAKE_PHOTO mode or before the session is configured;
        // mediaType is not read.
        if (cameraMode != CameraMode.TAKE_PHOTO || cameraDevice == null || session == null) {
            return;
        }
        photoPath = path;
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Tells the camera how the JPEG should be rotated for the current display and camera
            // facing.
            builder.set(CaptureRequest.JPEG_ORIENTATION, photoAngle());
            // Stopping the preview before the capture is what leaves it paused afterwards until
            // resumePreview restarts it.
            session.stopRepeating();
            session.capture(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "cannot take photo", e);
        }
    }

    /** How far the sensor image must turn clockwise to stand upright for the current display. */
    private int photoAngle() {
        // deviceRotation runs from 0 to 3, so degrees is 0, 90, 180 or 270.
        int degrees = deviceRotation * 90;
        // Example: a back camera with sensor 90 at rotation 0 gives (90 - 0 + 360) % 360 = 90; a
        // front camera with sensor 270 at rotation 1 gives (270 + 90) % 360 = 0.
        return frontFacing ? (sensorOrientation + degrees) % 360 : (sensorOrientation - degrees + 360) % 360;
    }

    private void savePhoto(ImageReader reader) {
        // Takes the newest image and drops any older one; null means nothing is waiting.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        File file = new File(photoPath == null ? getPhotoFilePath() : photoPath);
        int width = image.getWidth();
        int height = image.getHeight();
        try {
            // A JPEG Image has a single plane holding the whole compressed file, so its bytes are
            // written unchanged.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot save photo", e);
            // On failure the preview is restarted here and the listener is not told; on success
            // the preview stays paused.
            resumePreview();
            return;
        } finally {
            // Closing the image returns its slot to the reader, which holds only two.
            image.close();
        }
        // Runs on the background thread; width and height are the unrotated capture size, with the
        // rotation passed separately as the angle.
        if (takePhotoListener != null) {
            takePhotoListener.onTakePhotoFinish(file, width, height, photoAngle());
        }
    }

    @Override
    public void closeCamera() {
        // Closing session, device and reader in turn and nulling each makes repeated calls
        // harmless and sends later takePhone and resumePreview calls to their early returns.
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
