/*
 * Runs a face-registration screen. A notice panel with an agreement checkbox gates the confirm
 * button, which opens the system camera writing a timestamped JPEG into the app files directory.
 * onActivityResult compresses that file on a background thread (EXIF rotation, forced portrait,
 * JPEG quality stepped down until about 1 MB) and then shows FaceMarkPopupWindow, whose OK uploads
 * the remark and photo through the presenter. Server replies arrive in requestSuccess and
 * requestError by request type: type 42 success gives a score to confirm or retake, a 3333 error
 * re-shows the notice for a retake, and type 120 success ends the screen. Every finish goes
 * through finishWithResult, which hands the caller a message extra with RESULT_OK or
 * RESULT_CANCELED.
 */
package com.garvoto.homestead.mine.face_manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.FileUtils;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenter;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenterImpl;
import com.garvoto.homestead.mine.face_manage.view.FaceManageView;
import com.garvoto.homestead.widget.YesNoPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IntoTheFaceSysActivity extends QMBaseActivity<FaceManagePresenter> implements FaceManageView {

    private static final String TAG = "IntoTheFaceActivity";
    /**
     * Request code for the runtime permission request; onRequestPermissionsResult acts only on
     * results carrying this code.
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 1;
    /**
     * Request code for the app-details settings screen; onActivityResult treats every result not
     * from a successful TAKE_PICTURE as a cancel, so returning from settings finishes this screen
     * with RESULT_CANCELED.
     */
    private static final int ACTION_REQUEST_PERMISSIONS_TO_SYS = 2;
    /**
     * All three must be granted for checkPermissions to pass; onResume requests the whole set
     * again while the camera permission is missing.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    Button btn_back,btn_confirm;
    WebView face_agreement;
    CheckBox face_agreement_check;
    FrameLayout pop_close;
    TextView face_agreement_tv,hint_loading,tv_content,tv_title;
    RelativeLayout pop_notice;

    AlertDialog alertDialog, mDialog;
    /**
     * Face id from the latest type 42 success; confirmFace and deleteFace send it, and it stays 0
     * until the first score arrives.
     */
    private int paceId = 0;
    /**
     * Request code for the camera capture; the photo is processed only when this code returns with
     * RESULT_OK.
     */
    public final static int TAKE_PICTURE = 0x2580;
    /**
     * Gives 14 digits per capture, so file names look like ajface, 14 digits, then .jpg.
     */
    public final static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Content Uri handed to the camera as EXTRA_OUTPUT; afterwards only its path is logged, and
     * the photo itself is read back through fileName.
     */
    Uri imageUri;
    /**
     * Name of the current photo inside getFilesDir(); set by openCameraView and reused to find the
     * file after capture and to delete it after upload, so it is null before the first capture.
     */
    private String fileName;
    /**
     * True until a score response and again after a 3333 retake notice; while false the confirm
     * button submits paceId instead of opening the camera.
     */
    private boolean dialogIsCamer = true;
    /**
     * Only one remark popup is kept; showPopupWindow dismisses the previous one before creating
     * another.
     */
    private FaceMarkPopupWindow faceMarkPopupWindow = null;
    @Override
    public int setLayoutId() {
        return R.layout.activity_face_record_sys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // face_agreement is used right after super.onCreate, so the views must already be bound by
        // the base class at this point.
        WebSettings webSettings = face_agreement.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false); //不支持缩放
        //缩放操作
        webSettings.setBuiltInZoomControls(false);  //关闭内置缩放控件
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //混合内容模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // The second call replaces the first, so compatibility mode is the setting that takes
            // effect.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //缓存模式
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDatabaseEnabled(false);  //关闭数据库
        //开启定位
        webSettings.setGeolocationEnabled(true);
        //关闭dom
        webSettings.setDomStorageEnabled(false);
        // The agreement page starts loading as soon as the screen is created, whatever the
        // permission state.
        face_agreement.loadUrl("https://face-agreement.example/");
    }

    /**
     * Returns true for a null or empty array. Otherwise every permission is checked and ANDed, so
     * a single denial gives false; for example, camera granted and storage denied returns false.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("requestPermission result");
        if (requestCode == ACTION_REQUEST_PERMISSIONS && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] != getPackageManager().PERMISSION_GRANTED) {
                // When the system will no longer show a rationale after a denial, a new request
                // cannot bring up a prompt, so this dialog sends the user to the app settings
                // page; the other branch offers to request again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示").setMessage("我们需要相机权限来为您拍摄人脸照片").setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing mDialog lets onResume's null check issue a new request
                            // later.
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                                mDialog = null;
                            }
                            //去系统设置进行权限管理界面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, ACTION_REQUEST_PERMISSIONS_TO_SYS);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDialog.dismiss();
                            mDialog = null;
                            finishWithResult(false, "权限拒绝");
                        }
                    });
                    mDialog = builder.create();
                    // Touches outside do not close it; unlike the other branch, setCancelable is
                    // left at its default here.
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("拍摄人脸照片需要相机权限,点击确定重新申请")
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                                mDialog = null;
                                finishWithResult(false, "权限拒绝");
                            });
                    builder.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                mDialog = null;
                                ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
                            });
                    // Not cancelable, so the user must choose one of the two buttons, and each of
                    // them nulls mDialog.
                    builder.setCancelable(false);
                    mDialog = builder.show();
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter = new  FaceManagePresenterImpl(this);
        // INVISIBLE keeps the close view's space in the layout but stops it from receiving taps.
        pop_close.setVisibility(View.INVISIBLE);
        tv_title.setText("重要提示");
        String content = tv_content.getText().toString();
        int lastIndexOf = content.lastIndexOf("\n");
        // The red span starts at the last newline itself. For "abc\ndef" the index is 3 and the
        // span covers 3 to 7. With no newline it starts at 0, so the whole text turns red.
        int contentStart = lastIndexOf >= 0 ? lastIndexOf : 0;
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), contentStart, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Single handler for every view the binder wires; a click from any id not listed in a case
     * does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
            case R.id.fl_x:
                finishWithResult(false, "已取消");
                break;
            case R.id.face_agreement_check_bg:
                face_agreement_check.setChecked(!face_agreement_check.isChecked());
                break;
            case R.id.face_agreement_tv:
                WebpagePreviewActivity.gotoActivity(getContext(), "示例家园人脸使用隐私协议","https://face-agreement.example/", 0);
                break;
            case R.id.btn_confirm:
                // dialogIsCamer picks what confirm does. True takes a photo, but only once the
                // agreement is checked. False confirms the already scored face using paceId.
                if (dialogIsCamer) {
                    if (face_agreement_check.isChecked()) {
                        openCameraView();
                        // The notice hides only after the camera intent is launched; with the
                        // agreement unchecked it stays up and a toast is shown.
                        pop_notice.setVisibility(View.GONE);
                    } else {
                        UIUtils.showToast("请同意《示例家园人脸使用隐私协议》");
                    }
                } else {
                    mPresenter.confirmFace(AppUtils.getToken(), paceId);
                    pop_notice.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Each capture gets a fresh timestamped name, so a retake writes a new file and fileName
     * points to it from then on.
     */
    void openCameraView() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileName = "ajface" + format.format(new Date()) + ".jpg";
        imageUri = AppUtils.getUriFromFile(this, new File(getFilesDir(), fileName));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // These extras are not part of the standard capture contract, so a camera app may ignore
        // them and use another camera.
        intent.putExtra("android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_FRONT);
        intent.putExtra("camerasensortype", 2);
        intent.putExtra("return-data", true);
        // Grants the camera app write access to imageUri so it can store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "data:" + (data == null));
        if (resultCode == RESULT_OK && requestCode == TAKE_PICTURE) {
            File file = new File(getFilesDir(), fileName);
            Log.e(TAG, "filePath:" + file + " exists:" + file.exists());
            final File finalFile = file;
            String uriPath = imageUri.getPath();
            File file1 = new File(uriPath);
            Log.e(TAG, "imageUri:[" + imageUri.toString() + "] uriPath:[" + uriPath + "]  file exists:" + file1.exists());
            if (finalFile.exists()) {
                Log.e("lvv", "压缩前" + finalFile.length());
                // The callback checks again that the activity is alive, because the screen may
                // close during compression. The popup is skipped then, but dismissLoadingDialog
                // still runs.
                compressBmpToFileAsync(finalFile.getAbsolutePath(), finalFile, new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "after compressBmpToFileAsync");
                        if (!IntoTheFaceSysActivity.this.isFinishing() && !IntoTheFaceSysActivity.this.isDestroyed()) {
                            Log.e(TAG, "before showDialog");
                            try {
                                showPopupWindow(finalFile.getAbsolutePath(), true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.e(TAG, "showDialog error:" + ex.getMessage());
                            }
                        }
                        Log.e(TAG, "after showDialog");
                        dismissLoadingDialog();
                    }
                });
                // The loading dialog is shown after the thread starts, but the callback is posted
                // to the UI thread, which is busy in this method, so the dismissal cannot run
                // before this show.
                showLoadingDialog(null);
            } else {
                Log.e(TAG, "文件不存在！");
                finishWithResult(false, "文件不存在。");
            }
        } else {
            Log.e(TAG, "操作已取消！");
            finishWithResult(false, "操作已取消。");
        }
    }

    /**
     * Decoding and rewriting run on a new minimum-priority thread. The callback is posted to the
     * UI thread only if the activity is still alive; otherwise it is dropped, and no popup
     * appears.
     */
    private void compressBmpToFileAsync(final String imageUri, final File file, final Runnable callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                compressBmpToFile(imageUri, file);
                if (callback != null && !isFinishing() && !isDestroyed()) {
                    runOnUiThread(callback);
                }
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * Decodes the photo, undoes its EXIF rotation, turns a landscape result upright by a further
     * 90 degrees, and rewrites the same file as JPEG. A file that cannot be decoded is left
     * unchanged and no rotation is read.
     */
    public static void compressBmpToFile(String imageUri, File file) {
        Log.e(TAG, "compressBmpToFile enter---");
        Bitmap bmp = BitmapFactory.decodeFile(imageUri);
        Log.e(TAG, "is bmp null:" + (bmp == null));
        if (bmp == null) {
            return;
        }
        float pathRotation = 0;
        try {
            // The orientation is read from the file before it is overwritten below; an I/O error
            // leaves the rotation at 0.
            FileInputStream fis = new FileInputStream(file);
            pathRotation = getPhotoRotation(fis);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "after getPhotoRotation ： " + pathRotation);
        if (pathRotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(pathRotation);
            Bitmap bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            bmp.recycle();
            bmp = bmp1;
            Log.e(TAG, "after postRotate ： " + pathRotation);
        }
        // Forces portrait. A bitmap wider than tall is turned 90 degrees, so 4000x3000 becomes
        // 3000x4000. This comes after the EXIF fix, so a correctly oriented landscape shot is
        // still turned.
        int degree = (bmp.getWidth() > bmp.getHeight() ? 90 : 0);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            bmp.recycle();
            bmp = bmp1;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality starts at 80 and drops by 10 on each pass while the output exceeds 1024 KB.
        // Integer division means up to 1048576 plus 1023 bytes is accepted; count records the
        // extra passes.
        int options = 80;
        int count = 0;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        Log.e(TAG, "after first compress");
        // 超过 1MB 时逐步降低质量重新压缩
        while (byteArrayOutputStream.size()/1024 > 1024) {
            byteArrayOutputStream.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            count++;
        }
        Log.e(TAG, "after compress count:" + count);
        try {
            Log.e(TAG, "before save file path:" + file.getAbsolutePath());
            // The compressed bytes replace the original photo in place, so the path later
            // previewed and uploaded is the compressed file.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(byteArrayOutputStream.toByteArray());
            fos.flush();
            fos.close();
            Log.e(TAG, "after save file path:" + file.getAbsolutePath());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, "save file error:" + ex.getMessage());
        }
        Log.e(TAG, "compressBmpToFile exit---");
    }

    /**
     * 获取图片旋转角度
     */
    private static float getPhotoRotation(InputStream is) {
        float rotation = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ExifInterface exifInterface;
                exifInterface = new ExifInterface(is);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }
            }
        } catch (Exception ex) {
            rotation = 0;
            Log.e(TAG, "获取图片旋转的角度报错:" + ex.getMessage());
        }
        return rotation;
    }

    /**
     * Permission results arrive before onResume, so a dialog stored in mDialog by
     * onRequestPermissionsResult is already set here and blocks a duplicate request. When mDialog
     * is null, every resume with the camera permission missing asks again.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("IntoTheFace :onResume");
        //相机权限判断
        if (!checkPermissions(new String[]{Manifest.permission.CAMERA})) {
            LogUtils.d("IntoTheFace :CheckPermission");
            if (mDialog == null) {
                LogUtils.d("mDialog is null");
                ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
            }
        } else {
            LogUtils.d("相机权限已授权");
        }
    }

    /**
     * 展示弹窗
     * @param imagePath 要压缩的图片路径
     */
    private void showDialog_new(String imagePath) {
        // Luban skips files under the 256 KB ignoreBy limit and writes its output to
        // FileUtils.File_OtherImage_Path. Success opens showDialog with the new file. Failure only
        // shows a toast, and the screen stays open.
        long l = new File(imagePath).length();
        Log.e("lvv", "压缩后" + l);
        LogUtils.d("压缩前  "+l);
        Luban.with(getContext())
                .load(imagePath)
                .ignoreBy(256)
                .setTargetDir(FileUtils.File_OtherImage_Path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtils.d("开始压缩图片");
                        showLoadingProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.d("压缩成功  "+file.length());
                        dismissLoadingProgress();
                        showDialog(file.getAbsolutePath(), true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingProgress();
                        UIUtils.showToast("图片压缩失败！");
                    }
                }).launch();
    }

    /**
     * OK sends the remark and the photo path to uploadFace with the user's community and estate
     * ids, and an empty remark stops at a toast. Cancel finishes the screen, and No does nothing.
     */
    private void showPopupWindow(String path, boolean previewImage) {
        if (faceMarkPopupWindow != null) {
            faceMarkPopupWindow.dismiss();
            faceMarkPopupWindow = null;
        }
        faceMarkPopupWindow = new FaceMarkPopupWindow(this);
        faceMarkPopupWindow.setOnButtons(new BasePopupWindow
                .IOnButtons() {
            @Override
            public void onOK() {
                String hint = faceMarkPopupWindow.getInputText();
                if (TextUtils.isEmpty(hint)) {
                    UIUtils.showToast("请输入备注！");
                } else {
                    showLoadingDialog(null);
                    // The user bean must hold an estate with a community, since both ids are read
                    // without checks.
                    UserBean userBean = AppUtils.getUserBean();
                    mPresenter.uploadFace(AppUtils.getToken(),
                            userBean.getEstate().getCommunity().getId(),
                            userBean.getEstate().getId(),
                            hint,
                            path);
                }
            }

            @Override
            public void onCancel() {
                finishWithResult(false, "操作已取消");
            }

            @Override
            public void onNo() {
            }
        });
        // With previewImage false the image view is hidden instead of loading the path.
        if (previewImage) {
            faceMarkPopupWindow.setImage(path);
        } else {
            faceMarkPopupWindow.getImageView().setVisibility(View.GONE);
        }
        faceMarkPopupWindow.show();//显示
    }

    /**
     * 展示弹窗
     *
     * @param imagePath 要压缩的图片路径
     */
    private void showDialog(final String imagePath, boolean previewImage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.single_edittext_dialog_layout, null);
        final EditText contentEditText = view.findViewById(R.id.content_et);
        alertDialog = builder.create();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field, so
        // clearing it on focus lets the soft keyboard open for this EditText.
        contentEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });

        Button confirmBtn = (Button) view.findViewById(R.id.confirm);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);
        ImageView imageView = view.findViewById(R.id.iv_photo_preview);
            Bitmap originBitmap = AppUtils.loadBitmap(imagePath, true);
        AppUtils.saveBitmap(originBitmap, imagePath);
        int degree = (originBitmap.getWidth() > originBitmap.getHeight() ? 90 : 0);
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            originBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(),
                    originBitmap.getHeight(), m, true);// 产生了新的图片
        }
        if (previewImage && !isActivityDestroy && isActivityRunning()) {
            Glide.with(this).load(originBitmap).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The custom view is set on the window only after show(), replacing the dialog's default
        // content; the button listeners below belong to that view.
        alertDialog.getWindow().setContentView(view);
        confirmBtn.setOnClickListener(v -> {
            String hint = contentEditText.getText().toString();
            if (TextUtils.isEmpty(hint)) {
                UIUtils.showToast("请输入备注！");
            } else {
                alertDialog.dismiss();
                UserBean userBean = AppUtils.getUserBean();
                hint_loading.setVisibility(View.VISIBLE);
                mPresenter.uploadFace(AppUtils.getToken(),
                        userBean.getEstate().getCommunity().getId(),
                        userBean.getEstate().getId(),
                        hint,
                        imagePath);
            }
        });
        cancelBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            finishWithResult(false, "操作已取消");
        });
        if (degree != 0) {
            AppUtils.saveBitmap(originBitmap, imagePath);
        }
    }

    /**
     * Deletes the captured photo before finishing with RESULT_OK; any error while deleting is
     * ignored so the result is still delivered.
     */
    public void uploadFaceSuccess() {
        try {
            final File file = new File(getFilesDir(), fileName);
            file.delete();
        } catch (Exception ex) {
        }
        finishWithResult(true, "上传面部照片成功");
    }

    private void finishWithResult(boolean succeeded, String message) {
        //打印调用堆栈
        Exception ex = new Exception("IntoTheFaceActivity:finishWithResult(" + succeeded + ", \"" + message + "\")");
        ex.printStackTrace();

        Intent intent = new Intent();
        intent.putExtra("message", message);
        setResult(succeeded ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Same cleanup as uploadFaceSuccess, but it finishes cancelled with the server message
     * appended.
     */
    public void uploadFaceError(String message) {
        try {
            final File file = new File(getFilesDir(), fileName);
            file.delete();
        } catch (Exception ex) {
        }
        finishWithResult(false, "上传失败 " + message);
    }

    @Override
    public void requestError(String error, int requestCode) {

    }

    @Override
    public void requestError(BaseBean baseBean, int requestType) {
        switch (requestType){
            case 42:
                dismissLoadingDialog();
                if (3333 == baseBean.getCode()) {
                    // With the flag back at true, the next confirm tap opens the camera again and
                    // still requires the agreement checkbox.
                    dialogIsCamer = true;
                    btn_confirm.setText("确定");
                    btn_back.setText("取消");
                    tv_title.setTextSize(14);
                    tv_title.setText("您提交的人脸识别注册图像识别度较低\n请重新录入");
                    tv_content.setText(getResources().getString(R.string.face_er_dialog));
                    pop_notice.setVisibility(View.VISIBLE);
                    hint_loading.setVisibility(View.GONE);
                }else {
                    showRequestErrorPopup(baseBean.getMessage());
                }
                break;
            case 41:

                break;
            case 120:

                break;
            default:
                showRequestErrorPopup("请求失败 " + baseBean.getMessage());
                break;
        }

    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestType) {
        switch (requestType){
            case 42:
                dismissLoadingDialog();
                FaceScoreBean faceScoreBean = baseBean.getData(FaceScoreBean.class);
                dialogIsCamer=false;
                paceId=faceScoreBean.getFaceId();
                // The same getFaceQuality value fills both slots, so a quality of 85 reads as 85
                // points and as 85 percent.
                Spanned thisFaceContent = Html.fromHtml("恭喜您录入人脸成功，您的人脸图片质量检测分数为<font color='#ff0000'>" + faceScoreBean.getFaceQuality() + "</font>分，有百分之<font color='#ff0000'>" + faceScoreBean.getFaceQuality() + "</font>的几率快速通过人脸识别门禁。\n是否继续提高分数？");
                YesNoPopupWindow yesNoPopupWindow = new YesNoPopupWindow(this);
                yesNoPopupWindow.setContentText(thisFaceContent).setButtonShow(3).setOkText("就这样吧").setNoText("继续提高").setTitleText("提示").setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        mPresenter.confirmFace(AppUtils.getToken(),paceId);
                    }
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNo() {
                        // deleteFace is sent and the camera opens without waiting for the reply;
                        // paceId keeps the old id until the next type 42 success.
                        mPresenter.deleteFace(AppUtils.getToken(),paceId);
                        openCameraView();
                    }
                }).show();
                break;
            case 120:
                uploadFaceSuccess();
                break;
        }
    }

    /**
     * @param context
     * @param requestCode  >0 回调 <=0 不回调
     */
    public static void openIt(Context context, int requestCode) {
        Intent intent = new Intent(context, IntoTheFaceSysActivity.class);
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
