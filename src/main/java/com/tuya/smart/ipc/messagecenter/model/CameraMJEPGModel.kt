/*
 * Drives a camera message screen that plays a cloud video message, extracts its I-frames into JPEG
 * files, and shares or downloads those images and the video. Each operation goes through the
 * object returned by getCloudVideo(), and every call returns nothing, so results reach the UI only
 * as numeric message codes posted to mHandler, with second argument 0 in success callbacks and 1
 * in failure callbacks. Callbacks also update two shared fields: playState, which isPlaying and
 * getPlayState read, and downloading, which onPause checks to cancel a running download. Frame
 * progress messages (10100) start only once onResume has registered the frame listener, and
 * onDestroy cancels frame extraction before it deinitializes the cloud video.
 */
package com.tuya.smart.ipc.messagecenter.model

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.base.utils.MessageUtil
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack
import com.tuya.smart.camera.utils.FileUtils
import com.tuya.smart.camera.utils.IPCCameraUtils
import com.tuya.smart.camera.utils.MD5Utils
import com.tuya.smart.camera.utils.chaos.thread.UPThreadPoolManager
import com.tuya.smart.ipc.messagecenter.bean.MJPEGInfoBean
import com.tuya.smart.ipc.messagecenter.bean.MJPEGInfoItemBean
import com.tuya.smart.ipc.messagecenter.contract.CameraMJEPGContract
import com.tuya.smart.ipc.messagecenter.contract.MJEPGPlayState
import com.tuya.smart.ipc.messagecenter.utils.DownloadUtil
import com.tuya.smart.ipc.messagecenter.utils.ShareUtil
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * ctx is kept as a property because the cache path for extracted frames is resolved from it, while
 * sharing and downloading use the base class's mContext.
 */
class CameraMJEPGModel(val ctx: Context, devId: String, handler: SafeHandler) : BaseMediaPlayerModel(ctx, devId, handler), CameraMJEPGContract.Model {

    /**
     * Changes only in callbacks: PLAYING after play start or resume succeeds, PAUSED after pause,
     * COMPLETED at playback end, STOP after stop and ERROR when play start fails; failed pause,
     * resume or stop calls and a failed playback end leave it unchanged.
     */
    private var playState = MJEPGPlayState.STATE_IDLE
    /**
     * Becomes true only when a download's start callback succeeds, and false on start failure, on
     * end success or failure and on any cancel result, so it stays false until the SDK confirms
     * the start.
     */
    private var downloading: Boolean = false

    // Forwards playback progress and duration of the cloud video to the handler.
    private val listener = object : AbsP2pCameraListener() {
        override fun onReceiveFrameYUVData(
            sessionId: Int,
            y: ByteBuffer?,
            u: ByteBuffer?,
            v: ByteBuffer?,
            width: Int,
            height: Int,
            nFrameRate: Int,
            nIsKeyFrame: Int,
            timestamp: Long,
            nProgress: Long,
            nDuration: Long,
            camera: Any?
        ) {
            super.onReceiveFrameYUVData(
                sessionId,
                y,
                u,
                v,
                width,
                height,
                nFrameRate,
                nIsKeyFrame,
                timestamp,
                nProgress,
                nDuration,
                camera
            )

            // Only progress and duration are forwarded, with the Long values exactly as the SDK
            // passed them; the Y, U and V planes are not touched here.
            val map = HashMap<String, Any>(2).apply {
                put("progress", nProgress)
                put("duration", nDuration)
            }
            // One message is posted per frame callback, so the handler receives progress updates
            // at the playback frame rate.
            mHandler.sendMessage(MessageUtil.getMessage(10100, 0, map))
        }
    }

    /**
     * If getCloudVideo() returns null, the safe call skips this and no view is bound.
     */
    override fun generateMonitor(monitor: IRegistorIOTCListener?) {
        getCloudVideo()?.generateCloudCameraView(monitor)
    }

    override fun startConvertIFrameToImageForVideoMessage(videoUrl: String, encrypt: String) {
        // The cache directory is deleted and then recreated on each call, so JPEGs from an earlier
        // extraction are gone before new ones are written; cachePath is captured by the callback
        // below to build each item's path.
        var cachePath = IPCCameraUtils.getCachePath(ctx, "IPC_MJPEG")
        var cacheDir = File(cachePath)
        FileUtils.delete(cacheDir)
        if (!cacheDir.exists()) cacheDir.mkdirs()
        L.d(TAG, "cache path: $cachePath")
        // Conversion is started on a pool thread, and its results come back only through the 11006
        // message.
        UPThreadPoolManager.getInstance().execute {
            getCloudVideo()?.startConvertIFrameToImageForVideoMessage(videoUrl, encrypt, cachePath, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    data?.let {
                        // If the JSON holds no jpegInfo list, the loop is skipped and 11006 is
                        // still posted, with a null obj.
                        val bean = JSONObject.parseObject(data, MJPEGInfoBean::class.java)
                        var jpegInfo = bean.jpegInfo
                        jpegInfo?.let {
                            var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            // Each item gets its list position as index and an absolute path, for
                            // example cachePath "/c/IPC_MJPEG" with filename "3.jpg" gives
                            // "/c/IPC_MJPEG/3.jpg".
                            for ((i, item) in it.withIndex()) {
                                item.index = i
                                item.filePath = cachePath + "/" + item.filename
                                // Non-positive timestamps keep timestampString unset; positive
                                // ones are passed to DateFormat.format as milliseconds since the
                                // epoch and shown in the default locale's timezone.
                                if (0 < item.timestamp) {
                                    item.timestampString = sdf.format(item.timestamp)
                                }
                            }
                        }
                        // This is reached only when data is non-null; a success callback with null
                        // data posts no message at all.
                        var msg = MessageUtil.getMessage(11006, 0)
                        msg.obj = bean.jpegInfo
                        mHandler.sendMessage(msg)
                    }
                }

                // Failure posts 11006 with arg 1 and no list, so the receiver must not expect obj
                // here.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    mHandler.sendMessage(MessageUtil.getMessage(11006, 1))
                }
            })
        }
    }

    override fun cancelConvertIFrameToImageForVideoMessage() {
        getCloudVideo()?.cancelConvertIFrameToImageForVideoMessage()
    }

    /**
     * The first callback reports whether playback started (10101); the second reports when
     * playback ends (10104), and it closes audio whether the end is reported as success or
     * failure.
     */
    override fun playVideo(videoUrl: String?, startTime: Int, encrypt: String?) {
        getCloudVideo()?.playVideo(videoUrl, startTime, encrypt, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                playState = MJEPGPlayState.STATE_PLAYING
                mHandler.sendMessage(MessageUtil.getMessage(10101, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                // The only path that sets STATE_ERROR; later pause, resume or stop calls do not
                // check this state first.
                playState = MJEPGPlayState.STATE_ERROR
                mHandler.sendMessage(MessageUtil.getMessage(10101, 1))
            }

        }, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                playState = MJEPGPlayState.STATE_COMPLETED
                getCloudVideo()?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                getCloudVideo()?.audioClose()
                // A failed playback end leaves playState as it was, so isPlaying can still return
                // true afterwards.
                mHandler.sendMessage(MessageUtil.getMessage(10104, 1))
            }
        })
    }

    /**
     * Only STATE_PLAYING counts; PAUSED, COMPLETED and STOP all return false.
     */
    override fun isPlaying(): Boolean {
        return playState == MJEPGPlayState.STATE_PLAYING
    }

    override fun getPlayState(): MJEPGPlayState {
        return playState
    }

    /**
     * playState changes to PAUSED only after the SDK confirms success, not when the request is
     * made.
     */
    override fun pauseVideo() {
        getCloudVideo()?.pauseVideo(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                playState = MJEPGPlayState.STATE_PAUSED
                mHandler.sendMessage(MessageUtil.getMessage(10102, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(MessageUtil.getMessage(10102, 1))
            }
        })
    }

    override fun resumeVideo() {
        getCloudVideo()?.resumeVideo(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                playState = MJEPGPlayState.STATE_PLAYING
                mHandler.sendMessage(MessageUtil.getMessage(10103, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(MessageUtil.getMessage(10103, 1))
            }
        })
    }

    /**
     * Stop reuses code 10104, the same one as the natural end of playback, so the handler cannot
     * tell the two apart by code; only playState differs (STOP versus COMPLETED).
     */
    override fun stopVideo() {
        getCloudVideo()?.stopVideo(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                playState = MJEPGPlayState.STATE_STOP
                mHandler.sendMessage(MessageUtil.getMessage(10104, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(MessageUtil.getMessage(10104, 1))
            }
        })
    }

    /**
     * A mute flag of 0 turns sound on and 1 turns it off; both directions report through the same
     * 10105 code.
     */
    override fun playVideoVoice() {
        setCloudVideoMute(0)
    }

    override fun stopVideoVoice() {
        setCloudVideoMute(1)
    }

    override fun onResume() {
        // Progress messages (10100) from the frame listener begin only after this registration.
        getCloudVideo()?.registorOnP2PCameraListener(listener)
    }

    override fun deleteMsg(id: MutableList<String>) {
        super.deleteMessage(id)
    }


    /**
     * On success the SDK's data string goes to the handler as the message object; on failure no
     * object is attached.
     */
    private fun setCloudVideoMute(mute: Int) {
        getCloudVideo()?.setCloudVideoMute(mute, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                mHandler.sendMessage(MessageUtil.getMessage(10105, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageUtil.getMessage(10105, 1))
            }
        })
    }

    /**
     * The frame is copied from the extraction cache into CACHE_PATH under the same filename, and
     * onSuc is called only after the copy returns, so the share step finds the file there.
     */
    override fun shareImage(bean: MJPEGInfoItemBean) {
        ShareUtil.shareCameraMedia(
            mContext, bean.filename, {
                FileUtils.copy(File(bean.filePath), File(IPCCameraUtils.CACHE_PATH + "/" + bean.filename))

                it.onSuc()
            },
            true
        )
    }

    override fun shareVideo(playUrl: String?, encryptK: String?) {
        // A null playUrl makes the method do nothing and post no message.
        playUrl?.let {
            // The cache file name is derived from the URL without its query string.
            var purlnotoken = if (it.contains("?")) {
                var endIndex = it.lastIndexOf('?')
                it.substring(0, endIndex)
            } else {
                it
            }
            var saveName = MD5Utils.str2md5(purlnotoken) + ".mp4"

            ShareUtil.shareCameraMedia(
                mContext, saveName, {
                    // The full URL, including its query, is downloaded into CACHE_PATH under the
                    // hashed name; the first callback reports the start (10106), progress goes out
                    // as 10107 and the end as 10108.
                    getCloudVideo()?.startVideoMessageDownload(
                        playUrl, encryptK, IPCCameraUtils.CACHE_PATH, saveName, null
                        , object : OperationCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                                L.d("CameraVideoActivity", "startVideoMessageDownload begin")
                                downloading = true
                                mHandler.sendMessage(MessageUtil.getMessage(10106, 0))
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                                L.e("CameraVideoActivity", "startVideoMessageDownload onFailure $errCode")
                                downloading = false
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10106,
                                        1,
                                        errCode
                                    )
                                )
                            }
                        }, object : ProgressCallBack {
                            override fun onProgress(sessionId: Int, requestId: Int, progress: Int, camera: Any?) {
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10107,
                                        0,
                                        progress
                                    )
                                )
                            }
                        }, object : OperationCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                                L.d("CameraVideoActivity", "startVideoMessageDownload finish onSuccess")
                                downloading = false;
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10108,
                                        0
                                    )
                                )
                                // onSuc runs only when the download ends successfully, so sharing
                                // proceeds only once the file exists; on end failure the share
                                // callback is never completed.
                                it.onSuc()
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                                L.e("CameraVideoActivity", "startVideoMessageDownload finish onFailure $errCode")
                                downloading = false
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10108,
                                        1,
                                        errCode
                                    )
                                )
                            }
                        }
                    )
                }, false
            )
        }
    }

    override fun downloadImageItem(bean: MJPEGInfoItemBean) {
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond would share a name.
        var saveName = System.currentTimeMillis().toString() + ".jpg"
        DownloadUtil.downloadCameraMedia(
            mContext, saveName, IPCCameraUtils.DOWNLOAD_PATH, {
                // The already extracted local frame is copied into DOWNLOAD_PATH; nothing is
                // fetched from the network for images.
                FileUtils.copy(File(bean.filePath), File(IPCCameraUtils.DOWNLOAD_PATH + "/" + saveName))
                it.onSuc()
            },
            true
        )
    }

    /**
     * Follows the same start, progress and end flow as shareVideo, but saves into DOWNLOAD_PATH
     * under a time-based name instead of a URL hash.
     */
    override fun downloadVideoItem(videoUrl: String, encrypt: String) {
        var saveName = System.currentTimeMillis().toString() + ".mp4"
        DownloadUtil.downloadCameraMedia(
            mContext, saveName, IPCCameraUtils.DOWNLOAD_PATH, {
                // The try block only covers exceptions thrown while the download is being started;
                // exceptions inside the callbacks, which run later, are not caught here.
                try {
                    getCloudVideo()?.startVideoMessageDownload(
                        videoUrl, encrypt, IPCCameraUtils.DOWNLOAD_PATH, saveName, null
                        , object : OperationCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                                L.i(TAG, "startVideoMessageDownload begin")
                                downloading = true
                                mHandler.sendMessage(MessageUtil.getMessage(10106, 0))
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                                L.e(TAG, "startVideoMessageDownload onFailure $errCode")
                                downloading = false
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10106,
                                        1,
                                        errCode
                                    )
                                )
                            }
                        }, object : ProgressCallBack {
                            override fun onProgress(sessionId: Int, requestId: Int, progress: Int, camera: Any?) {
                                L.i(TAG, "startVideoMessageDownload progress:$progress")
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10107,
                                        0,
                                        progress
                                    )
                                )
                            }
                        }, object : OperationCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                                L.i(TAG, "startVideoMessageDownload finish onSuccess")
                                downloading = false;
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10108,
                                        0
                                    )
                                )
                                // The download helper's completion is signalled only on a
                                // successful end; start or end failures report 10106 or 10108 with
                                // the error code instead.
                                it.onSuc()
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                                L.e(TAG, "startVideoMessageDownload finish onFailure $errCode")
                                downloading = false
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        10108,
                                        1,
                                        errCode
                                    )
                                )
                            }
                        }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            false
        )
    }

    override fun cancelDownload() {
        // downloading is cleared whether the cancel succeeds or fails, and both outcomes post
        // 10109, with the error code attached on failure.
        getCloudVideo()?.cancelCloudDataDownload(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                L.i("CameraVideoActivity", "cancelCloudDataDownload onSuccess")
                downloading = false
                mHandler.sendMessage(MessageUtil.getMessage(10109, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                L.i("CameraVideoActivity", "cancelCloudDataDownload onFailure")
                downloading = false
                mHandler.sendMessage(
                    MessageUtil.getMessage(
                        10109,
                        1,
                        errCode
                    )
                )
            }
        })
    }

    override fun onPause() {
        // The flag is set only after the start callback, so a download whose start has not yet
        // been confirmed is not cancelled here.
        if (downloading) {
            cancelDownload()
        }
    }

    override fun onDestroy() {
        // Extraction is cancelled before deinitCloudVideo, so the cancel request reaches a cloud
        // video that is still initialized.
        super.onDestroy()
        getCloudVideo()?.cancelConvertIFrameToImageForVideoMessage()
        getCloudVideo()?.deinitCloudVideo()
    }

    companion object {
        const val TAG = "CameraMJEPGModel"
    }
}
