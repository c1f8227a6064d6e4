/*
 * Runs a camera screen that shows a notice, takes one face photo through CameraHelper, previews it
 * in a dialog where the user types a remark, and uploads both through FaceManagePresenterImpl.
 * initView creates the presenter and CameraHelper and checks permissions; initData reads the
 * output path from that helper, so it depends on initView having run. A shot goes from
 * recordVideoOrTakePhoto to CameraHelper.takePhone, comes back through the TakePhotoListener
 * callback onTakePhotoFinish to showDialog, and the dialog's confirm button starts the upload,
 * whose outcome arrives in requestSuccess or requestError under request type 42. TEXTURE_STATE
 * ties these steps together: it is 2 while a photo awaits review and 0 otherwise, and onPause and
 * onResume only close or reopen the camera when it is 0 and MODE is 0.
 */
package com.garvoto.homestead.mine.face_manage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.ICamera2;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenterImpl;
import com.garvoto.homestead.mine.face_manage.view.FaceManageView;

import java.io.File;

public class CameraVideoActivity extends QMBaseActivity<FaceManagePresenterImpl> implements FaceManageView, ICamera2.TakePhotoListener, ICamera2.CameraReady {
    private static final String TAG = CameraVideoActivity.class.getSimpleName();
    private static final long COUNT_DOWN_TIME = 3000;//倒计时
    private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
    AutoFitTextureView videoTexture;
    ImageView videoSwitchFlash;
    ImageView videoSwitchCamera;
    Button videoRecord;
    /**
     * Set to 2 in onTakePhotoFinish; reset to 0 when the review dialog is cancelled or the upload
     * fails.
     */
    public int TEXTURE_STATE = 0;//0未打开相机 2 拍照
    Button btn_confirm;
    private static final String[] NEEDED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private static final int ACTION_REQUEST_PERMISSIONS_TO_SYS = 0x002;
    /**
     * Read from the "mode" extra, defaulting to 0; openIt adds no extra, so screens it opens run
     * in mode 0, the only mode in which resume and pause open or close the camera.
     */
    private int MODE; //操作模式 0是直接打开相机
    /**
     * Set when audio, camera or read-storage permission is missing. An onPause before the next
     * onResume consumes it and keeps the camera open, because a permission prompt pauses the
     * activity; onResume clears it.
     */
    private boolean isNoPremissionPause; //没有权限的时候会执行一次OnPause不需要回收摄像头
    AlertDialog mDialog;
    AlertDialog alertDialog;//查看底部拍照对话框
    private String mCameraPath;//照相结果
    private CameraHelper cameraHelper;//相机工具类
    /**
     * Set to 2 in initView; recordVideoOrTakePhoto takes a photo only while it is 2.
     */
    private int NOW_MODE;
    RelativeLayout pop_notice;
    FrameLayout pop_close;
    TextView tv_content;
    private TranslateAnimation mShowAction;
    private CountDownTimer countDownTimer;
    /**
     * Toggled by the switch button and used for every later open, so a resume reopens the side
     * last chosen.
     */
    private ICamera2.CameraType mNowCameraType = ICamera2.CameraType.FRONT;//当前摄像头模式
    private Button btn_sure;

    @Override
    public int setLayoutId() {
        return R.layout.activity_camera_video;
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter = new FaceManagePresenterImpl(this);
        //关闭按钮
        pop_close.setVisibility(View.INVISIBLE);
        //顶部文字内容
        String str = tv_content.getText().toString();
        // Colors the text from the last newline to the end red: for "ab\ncd" lastIndexOf gives 2
        // and the span covers 2 to 5, the newline and "cd". With no newline the index is -1,
        // clamped to 0, so the whole text turns red.
        int position = str.lastIndexOf("\n");
        if(position<0){
            position=0;
        }
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), position, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
        //显示提示框并启用确定按钮
       startNoticeCountDown();

        //提示框的显示效果
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(100);
        // 根据跳转模式判断是否直接启动摄像头
        Intent intent = getIntent();
        MODE = intent.getIntExtra("mode", 0);
        if (MODE == 0) {//启动摄像头
            // Without camera permission, the request is only made on API 23 and above; below that
            // nothing is requested here.
            if (!checkPermissions(NEEDED_PERMISSIONS)) {
                LogUtils.d("IntoTheFace :CheckPermission");
                LogUtils.d("mDialog is null");
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions(CameraVideoActivity.this,
                            NEEDED_PERMISSIONS,
                            ACTION_REQUEST_PERMISSIONS);
                }
            } else {
                // With camera granted, write-storage permission is requested through the base
                // class; the camera mode is only initialised here when storage is already granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(ACTION_REQUEST_PERMISSIONS_TO_SYS, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } else {
                    LogUtils.d("相机权限已授权");
                    // cameraHelper is still null at this point, so initCameraMode only sets the
                    // pause flag and initCamera returns early; the camera is opened later from
                    // onResume.
                    initCameraMode();
                }
            }
        }
        // Created after the permission branch; this activity registers as both the photo listener
        // and the ready listener of the helper.
        cameraHelper = new CameraHelper(this);
        cameraHelper.setTakePhotoListener(this);
        cameraHelper.setCameraReady(this);
        NOW_MODE = 2;
        cameraHelper.setCameraState(ICamera2.CameraMode.TAKE_PHOTO);
    }

    /**
     * Shows the notice right away with the confirm button enabled; taking a photo stays blocked
     * until that button hides the notice.
     */
    private void startNoticeCountDown() {
        btn_confirm.setBackgroundColor(getColor(R.color.color_FFC440));
        btn_confirm.setEnabled(true);
        pop_notice.setVisibility(View.VISIBLE);
        btn_confirm.setText("确定");
    }

    /**
     * A null or empty list counts as granted; &= checks every entry without stopping early and
     * yields false if any one is denied.
     */
    private boolean checkPermissions(String[] neededPermissions) {
        if (neededPermissions == null || neededPermissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String neededPermission : neededPermissions) {
            allGranted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    @Override
    public void initData() {
        // Also run when the review dialog is cancelled; it needs the cameraHelper created in
        // initView.
        mCameraPath = cameraHelper.getPhotoFilePath();//每次初始化都会刷新相机的路径
    }

    //展示拍照后的dialog
    private void showDialog(final File file) {
        // file is the photo just written; the preview is decoded from mCameraPath, and file is
        // only used to delete the photo on cancel.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // 填入相应的布局资源
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.single_edittext_dialog_layout, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.content_et);
        //窗口
        alertDialog = builder.create();
        // A dialog whose content view is swapped in after show keeps FLAG_ALT_FOCUSABLE_IM, which
        // blocks the soft keyboard for the EditText; clearing it when the field gains focus lets
        // the remark be typed.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });
        btn_sure = dialogView.findViewById(R.id.confirm);
        Button btn_cancel = dialogView.findViewById(R.id.cancel);
        //预览框
        ImageView imageView = dialogView.findViewById(R.id.iv_photo_preview);
        Bitmap bitmap = AppUtils.loadBitmap(mCameraPath, true);
        Glide.with(this).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

        // Not cancelable, so the dialog closes only through its own buttons or the upload
        // callbacks.
        alertDialog.setCancelable(false);
        alertDialog.show();
        // Content is set after show so the inflated layout replaces the dialog's standard layout.
        alertDialog.getWindow().setContentView(dialogView);
        // 点确定提交
        btn_sure.setOnClickListener(v -> {
            String remark = editText.getText().toString();
            // An empty remark only shows a toast; the dialog stays open.
            if (TextUtils.isEmpty(remark)) {
                UIUtils.showToast("请输入备注信息！");
            } else {
                // Blocks repeat submissions; requestSuccess and requestError re-enable it for
                // request type 42.
                btn_sure.setClickable(false);
                UserBean userBean = AppUtils.getUserBean();
                String photo = mCameraPath;
                // Community id and estate id come from the stored user's estate; the photo is sent
                // as the mCameraPath path.
                mPresenter.uploadFace(AppUtils.getToken(), userBean.getEstate().getCommunity().getId(), userBean.getEstate().getId(), remark, photo);
            }
        });


        // 点取消
        btn_cancel.setOnClickListener(v -> {
            // Only a photo under review (state 2) is deleted and the preview resumed; the path is
            // then re-read and the state reset to 0 in either case.
            if (TEXTURE_STATE == 2) {
                if (file.exists()) {
                    file.delete();
                }
                cameraHelper.resumePreview();
            }
            initData();//初始化数据本地路径
            TEXTURE_STATE = 0;
            alertDialog.dismiss();
        });
    }

    /**
     * requestPermissions 的结果处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("requestPermission result");
        // Only ACTION_REQUEST_PERMISSIONS is handled; results for any other code, including the
        // storage request from initView, take no action here.
        switch (requestCode) {
            case ACTION_REQUEST_PERMISSIONS:
                // An empty result means the request was interrupted and is ignored; only CAMERA
                // was requested, so only the first entry is checked.
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == getPackageManager().PERMISSION_GRANTED) {
                    initCameraMode();
                } else {
                    // A false rationale after a denial means the system will not prompt again, so
                    // the user is sent to the app's settings page; otherwise a dialog offers to
                    // ask again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, permissions[0])) {
                        //拒绝引导去设置
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示")
                                .setMessage("我们需要摄像头权限来为您拍摄人脸照片")
                                .setPositiveButton("去允许", (dialog, which) -> {
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                        mDialog = null;
                                    }
                                    final Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package",
                                            CameraVideoActivity.this.getPackageName(), null));
                                    CameraVideoActivity.this.startActivityForResult(intent,
                                            ACTION_REQUEST_PERMISSIONS_TO_SYS);
                                }).setNegativeButton("取消", (dialog, which) -> {
                            mDialog.dismiss();
                            mDialog = null;
                            CameraVideoActivity.this.finish();
                        });
                        mDialog = builder.create();
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        mDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        mDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("拍摄人脸照片需要获取摄像头权限,点击确定重新申请")
                                .setNegativeButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                    mDialog = null;
                                    CameraVideoActivity.this.finish();
                                });

                        // Re-runs the same camera request, whose result comes back through this
                        // method.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            mDialog = null;
                            // 重新申请权限
                            ActivityCompat.requestPermissions(CameraVideoActivity.this,
                                    NEEDED_PERMISSIONS,
                                    ACTION_REQUEST_PERMISSIONS);
                        });
                        builder.setCancelable(false);
                        mDialog = builder.show();
                        mDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        mDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                }
                break;
        }
    }

    //初始化相机Devices 和Mode
    private void initCameraMode() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isNoPremissionPause = true;
        }
        // Opens on whichever side was last chosen, FRONT at first.
        initCamera(mNowCameraType);
    }

    /**
     * Does nothing without a helper or camera permission; the texture view is handed to the helper
     * before openCamera.
     */
    private void initCamera(ICamera2.CameraType type) {
        if (cameraHelper == null)
            return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        cameraHelper.setTextureView(videoTexture);
        cameraHelper.openCamera(type);
    }

    public void cameraOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.video_switch_flash://关闭
                finish();
                break;
            case R.id.video_switch_camera://换摄像头
                if (mNowCameraType == ICamera2.CameraType.FRONT) {
                    cameraHelper.switchCamera(ICamera2.CameraType.BACK);
                    mNowCameraType = ICamera2.CameraType.BACK;
                } else {
                    cameraHelper.switchCamera(ICamera2.CameraType.FRONT);
                    mNowCameraType = ICamera2.CameraType.FRONT;
                }
                break;

            // Hiding the notice is what unblocks recordVideoOrTakePhoto.
            case R.id.face_tips_confirm://隐藏提示框
                pop_notice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 点击拍照后回调
     *
     * @param file        文件
     * @param imageWidth  宽
     * @param imageHeight 高
     * @param angle       角度
     */
    @Override
    public void onTakePhotoFinish(final File file, int imageWidth, int imageHeight, int angle) {
        // Posts to the main thread, which the state change and dialog work need; runs immediately
        // if already there.
        CameraVideoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TEXTURE_STATE = 2;
                showDialog(file);
            }
        });
    }

    /*
     * 相机准备完毕
     *
     * */
    @Override
    public void onCameraReady() {
        // Lets the record button accept clicks once the helper reports the camera ready.
        videoRecord.setClickable(true);
    }


    private boolean hasRecordClick = false;

    public void recordVideoOrTakePhoto() {
        // Ignored while the notice is showing.
        if (pop_notice.getVisibility() == View.VISIBLE) {
            return;
        }
        if (hasRecordClick) {
            return;
        }
        hasRecordClick = true;
        // With no path from initData nothing is shot; the current display rotation is passed to
        // the helper before takePhone.
        if (NOW_MODE == 2) {//拍照模式
            if (mCameraPath != null) {
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                cameraHelper.setDeviceRotation(rotation);
                cameraHelper.takePhone(mCameraPath, ICamera2.MediaType.JPEG);
            }
        }
        hasRecordClick = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so a later pause closes the camera even when no permission prompt paused the
        // activity.
        isNoPremissionPause = false;
        if (cameraHelper != null) {
            // Restarted first because onPause may stop it together with the camera.
            cameraHelper.startBackgroundThread();
        }
        // If the surface already exists the camera opens now; otherwise the listener opens it once
        // the surface becomes available.
        if (videoTexture.isAvailable()) {
            if (MODE == 0) {//初始化
                if (TEXTURE_STATE == 0)
                    initCamera(mNowCameraType);
            }
        } else {
            videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    if (MODE == 0) {//初始化
                        if (TEXTURE_STATE == 0)
                            initCamera(mNowCameraType);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // Returning true lets the view release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Consumes the flag once, leaving the camera and its thread running across a permission
        // prompt.
        if (isNoPremissionPause) {
            isNoPremissionPause = false;
            return;//如果没有权限直接进行Resume 不回收相机
        }
        Log.e("camera", "mode:" + MODE);
        // Only mode 0 with no photo under review closes; while a photo is reviewed the camera
        // stays open so cancel can resume the preview.
        if (MODE == 0)
            if (TEXTURE_STATE == 0) {//在已经出现拍照的基础上不回收
                cameraHelper.closeCamera();
                cameraHelper.stopBackgroundThread();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes regardless of mode or state, using the helper created in initView.
        closeCamera();
    }

    /**
     * 关闭摄像头
     */
    private void closeCamera() {
        cameraHelper.closeCamera();
        cameraHelper.stopBackgroundThread();
    }

    @Override
    public void requestError(BaseBean errorBean, int requestType) {
    }

    @Override
    public void requestError(String info, int requestType) {
        // Type 42 is the face upload; any other type only shows a popup with prefixed failure
        // text.
        if (requestType != 42) {
            showRequestErrorPopup("请求失败 " + info);
        } else {//上传面部照片
            // A failed upload returns to live preview: submit re-enabled, dialog closed, preview
            // resumed, state back to 0.
            btn_sure.setClickable(true);
            alertDialog.dismiss();
            cameraHelper.resumePreview();
            TEXTURE_STATE = 0;
            showRequestErrorPopup(info);
        }
    }

    @Override
    public void requestSuccess(BaseBean result, int requestType) {
        // Results of other request types are ignored.
        if (requestType == 42) {//上传面部照片
            btn_sure.setClickable(true);
            alertDialog.dismiss();
            uploadFaceSuccess();
        }
    }

    //上传面部照片 成功
    public void uploadFaceSuccess() {
        Toast.makeText(getApplicationContext(), "上传面部照片成功", Toast.LENGTH_SHORT).show();
        // RESULT_OK reaches the caller only when openIt started this screen for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static void openIt(Context context, int startForResult) {
        Intent i = new Intent(context, CameraVideoActivity.class);
        // Uses startActivityForResult only for a positive request code from an Activity context;
        // otherwise starts without a result. No "mode" extra is added.
        if (startForResult > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(i, startForResult);
        } else {
            context.startActivity(i);
        }
    }
}
