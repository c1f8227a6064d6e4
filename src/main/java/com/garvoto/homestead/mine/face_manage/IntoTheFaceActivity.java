/*
 * Runs a front-camera screen that takes one face photo, asks for a text entry and uploads both. On
 * resume it checks the camera and storage permissions and starts the camera, or asks for them and,
 * on denial, shows a dialog that re-requests them or opens the app's system settings. A notice
 * overlay blocks taking a photo until its confirm button hides it. A picture is written on a
 * lazily created background thread to a fixed cache file. The camera then stops and a dialog
 * previews the image and uploads it through the presenter. Presenter callbacks with method code 42
 * either finish with RESULT_OK or restart the camera for another try.
 */
package com.garvoto.homestead.mine.face_manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.FileUtils;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.android.cameraview.CameraView;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenter;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenterImpl;
import com.garvoto.homestead.mine.face_manage.view.FaceManageView;
import com.garvoto.homestead.util.FileCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IntoTheFaceActivity extends QMBaseActivity<FaceManagePresenter> implements FaceManageView {
    /**
     * Request code for the runtime permission prompt, checked in onRequestPermissionsResult.
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 1;
    /**
     * Request code for the system app-details screen; when the user comes back, onResume checks
     * the permissions again.
     */
    private static final int ACTION_REQUEST_PERMISSIONS_TO_SYS = 2;
    private static final long COUNT_DOWN_TIME = 3 * 1000;//3s
    /**
     * Order matters: onRequestPermissionsResult decides only from grantResults[0], which is
     * CAMERA.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private String TAG = "IntoTheFaceActivity";

    /**
     * Holds the permission dialog while it is shown; onResume requests permissions only while this
     * is null, so a showing dialog is not stacked with a new prompt.
     */
    AlertDialog mDialog;
    /**
     * The preview-and-upload dialog built in showDialog.
     */
    AlertDialog alertDialog;
    /**
     * These view fields are filled by the view binder.
     */
    CameraView cameraView;
    TextView switchCamera;
    TextView back;
    Button takePhotoBtn;
    RelativeLayout pop_notice;
    TextView tv_title;
    FrameLayout pop_close;

    Button btn_confirm;

    TextView tv_content;

    private CountDownTimer countDownTimer;

    /**
     * Handles callback events from the CameraView.
     */
    private CameraView.Callback mCallback
            = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        // The upload path starts here: data holds the captured image bytes. The file work runs off
        // the UI thread, and the dialog is posted back to it.
        @Override
        public void onPictureTaken(final CameraView cameraView, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
            // Do the following in a background thread.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Each capture replaces the single cached face file. FileUtils.initFiles is
                    // called only when the file does not exist yet.
                    File file = new File(FileCacheUtils.FACE_CACHE_PATH);
                    if(file.exists()) {
                        file.delete();
                    }else {
                        FileUtils.initFiles();
                    }
                    OutputStream os = null;
                    try {
                        file.createNewFile();
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                    } catch (IOException e) {
                        Log.w(TAG, "Cannot write to " + file, e);
                    } finally {
                        // The camera is stopped and the preview dialog shown only when the stream
                        // was opened. If opening it throws, the warning is logged and the camera
                        // keeps running with no dialog.
                        if (os != null) {
                            try {
                                os.close();
                                cameraView.stop();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog();
                                    }
                                });

                            } catch (IOException e) {
                                // Ignore
                            }
                        }
                    }
                }
            });
        }
    };
    /**
     * Created on first use by getBackgroundHandler. Its looper is quit and the field reset on
     * destroy, on dialog cancel and on upload error, so the next capture starts a new thread.
     */
    private Handler mBackgroundHandler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All listed permissions must be granted: each check is ANDed into pass. A null or empty array
     * counts as granted.
     */
    private boolean checkPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) return true;
        boolean pass = true;
        for (String permission : permissions) {
            pass &= ContextCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return pass;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("requestPermission result");
        // An empty grantResults leaves the request unanswered, so nothing happens until the next
        // onResume asks again.
        switch (requestCode) {
            case ACTION_REQUEST_PERMISSIONS:

                PackageManager pm = getPackageManager();
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示")
                            .setMessage("我们需要摄像头权限来为您拍摄人脸照片")
                            .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                        mDialog = null;
                                    }
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", IntoTheFaceActivity.this.getPackageName(), null));
                                    startActivityForResult(intent, ACTION_REQUEST_PERMISSIONS_TO_SYS);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mDialog.dismiss();
                                    mDialog = null;
                                    finish();
                                }
                            });
                    mDialog = builder.create();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("拍摄人脸照片需要获取摄像头权限,点击确定重新申请")
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                                mDialog = null;
                                finish();
                            });

                    builder.setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        mDialog = null;
                        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
                    });


                    builder.setCancelable(false);
                    mDialog = builder.show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        super.initView();
        if (cameraView != null) {
            cameraView.addCallback(mCallback);
        }
        mPresenter = new FaceManagePresenterImpl(this);
        pop_close.setVisibility(View.INVISIBLE);
        tv_title.setText("重要提示");
        String yellowStr = tv_content.getText().toString();
        // Span starts at the last newline and runs to the end. For "ab\ncd", lastIndexOf returns
        // 2, so "\ncd" (2..5) turns red. With no newline the start becomes 0 and the whole text is
        // red.
        int yellowStrStart = yellowStr.lastIndexOf("\n");
        if (yellowStrStart < 0) {
            yellowStrStart = 0;
        }

        SpannableString spannableString = new SpannableString(yellowStr);
        ForegroundColorSpan twoForegroundColorSpan = new ForegroundColorSpan(Color.RED);

        spannableString.setSpan(twoForegroundColorSpan, yellowStrStart, yellowStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
        startNoticeCountDown();
    }


    @Override
    public void initData() {
        super.initData();
        //保证进来时使用前置摄像头
        if (cameraView != null && cameraView.getFacing() == cameraView.FACING_BACK) {
            cameraView.setFacing(CameraView.FACING_FRONT);
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.switch_camera:
                if (cameraView != null) {
                    int facing = cameraView.getFacing();
                    // Toggles between front and back; any other facing value switches to front.
                    cameraView.setFacing(facing == CameraView.FACING_FRONT ?
                            CameraView.FACING_BACK : CameraView.FACING_FRONT);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.take_photo:
                // Take a picture
                //pop-notice可见。则不可拍摄
                if (pop_notice.getVisibility() == View.VISIBLE) {
                    break;
                }
                if (cameraView != null) {
                    cameraView.takePicture();
                }
                break;
            case R.id.btn_confirm:
                // GONE removes the overlay, which unblocks take_photo.
                pop_notice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Lazily starts one HandlerThread and reuses its looper for all later posts until the field is
     * reset.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("IntoTheFace :onResume");
        // Runs on every resume, including after returning from settings or being called directly
        // after a cancelled upload or an upload error. With permissions in place it starts the
        // camera; otherwise it requests them unless a permission dialog is already held.
        if (!checkPermissions(NEEDED_PERMISSIONS)) {
            LogUtils.d("IntoTheFace :CheckPermission");
            if (mDialog == null) {
                LogUtils.d("mDialog is null");
                ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS,
                        ACTION_REQUEST_PERMISSIONS);
            }
        } else {
            LogUtils.d("相机权限已授权");
            startCamera();
        }
    }

    /**
     * If the camera fails to open, the user gets a toast and the screen closes instead of showing
     * a dead preview.
     */
    public void startCamera() {
        try {
            cameraView.start();
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showToast("打开相机失败！");
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which starts the camera again.
        cameraView.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // quitSafely, available from API 18, lets messages already due finish before the
            // thread stops; older versions fall back to quit.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_into_the_face;
    }

    /**
     * Shows the captured photo with a text field. Confirm uploads the photo and text; Cancel drops
     * the background thread and resumes the camera for another shot.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.single_edittext_dialog_layout, null);
        final EditText content_et = (EditText) view.findViewById(R.id.content_et);
        alertDialog = builder.create();
        content_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText
                // inside the dialog window.
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });

        Button confirm = (Button) view.findViewById(R.id.confirm);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        ImageView photoLayout = (ImageView) view.findViewById(R.id.iv_photo_preview);
        photoLayout.setImageBitmap(AppUtils.getLocalBitmap(getFilePath()));
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The custom view is set on the window after show, replacing the dialog's own content.
        alertDialog.getWindow().setContentView(view);
        confirm.setOnClickListener(v -> {
            alertDialog.dismiss();
            UserBean userBean = AppUtils.getUserBean();
            String filePath = getFilePath();
            // The upload takes the token, the community id and estate id from the stored user, the
            // typed text and the cached photo path. The result comes back through requestSuccess
            // or requestError with method 42.
            mPresenter.uploadFace(AppUtils.getToken(),
                    userBean.getEstate().getCommunity().getId(),
                    userBean.getEstate().getId(),
                    content_et.getText().toString(), filePath);

        });
        cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (mBackgroundHandler != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mBackgroundHandler.getLooper().quitSafely();
                } else {
                    mBackgroundHandler.getLooper().quit();
                }
                mBackgroundHandler = null;
            }
            //弹出框取消需要resume camera
            onResume();
        });
    }

    public void uploadFaceSuccess() {
        Toast.makeText(getApplicationContext(), "上传面部照片成功", Toast.LENGTH_SHORT).show();
        // A caller that opened this screen with a request code receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void uploadFaceError(String errorMessage) {
        UIUtils.showToast("上传失败 " + errorMessage);
        if (mBackgroundHandler != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
        //上传失败需要resume camera
        onResume();
    }

    public String getFilePath() {
        return FileCacheUtils.FACE_CACHE_PATH;
    }

    /**
     * Shows the notice overlay and enables its confirm button. It also builds a CountDownTimer of
     * COUNT_DOWN_TIME with one-second ticks.
     */
    private void startNoticeCountDown() {
        //创建CountDownTimer对象
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 2999 ms gives 2.
                int second = (int) (millisUntilFinished / 1000);
                System.out.println("onTick() " + millisUntilFinished + " -> " + second + "s");
            }

            @Override
            public void onFinish() {
            }
        };

        btn_confirm.setBackgroundColor(0xff518ee8);
        btn_confirm.setEnabled(true);
        pop_notice.setVisibility(View.VISIBLE);
        btn_confirm.setText("确定");
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int method) {
        // Only method 42 is handled, and it finishes the screen through uploadFaceSuccess.
        switch (method) {
            case 42:
                uploadFaceSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int method) {

    }


    @Override
    public void requestError(String errorMessage, int method) {
        // Method 42 goes back to capture through uploadFaceError; any other method only shows an
        // error popup.
        switch (method) {
            case 42:
                uploadFaceError(errorMessage);
                break;
            default:
                showRequestErrorPopup("请求失败 " + errorMessage);
                break;
        }
    }


    public static void openIt(Context context, int requestCode) {
        Intent intent = new Intent(context, IntoTheFaceActivity.class);
        // A result is requested only for a positive request code and an Activity context;
        // otherwise the screen starts with no result delivered.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
