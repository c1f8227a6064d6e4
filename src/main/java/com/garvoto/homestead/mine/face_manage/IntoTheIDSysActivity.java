/*
 * Takes a photo with the system camera, shrinks it and uploads it through the presenter, then
 * returns a result to the caller. onCreate reads the "faceId" extra that openIt puts into paceId.
 * onResume checks camera and storage permissions and requests them when they are missing;
 * otherwise it opens the camera once, 100 ms later. onActivityResult re-encodes the photo in place
 * with compressBmpToFile, then showDialog runs Luban and calls uploadIdCard. Presenter replies
 * come back in requestSuccess and requestError keyed by request code. Most exits set a result
 * through finishWithResult. fileName is fixed in initView and names the photo file that capture,
 * upload and deletion share.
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
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenter;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenterImpl;
import com.garvoto.homestead.mine.face_manage.view.FaceManageView;
import com.garvoto.homestead.util.FileCacheUtils;
import com.garvoto.homestead.widget.YesNoPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements FaceManageView so the presenter created in initView can call back into requestSuccess
 * and requestError.
 */
public class IntoTheIDSysActivity extends QMBaseActivity<FaceManagePresenter> implements FaceManageView {


	/**
	 * Used as the camera request code, and also as the result code that uploadFaceSuccess sets.
	 */
	public static final int TAKE_PICTURE = 9600;
	/**
	 * Built once in initView and not rebuilt, so a retake from the score popup overwrites the same
	 * file.
	 */
	private String fileName;
	AlertDialog alertDialog;

	/**
	 * Starts as the launch extra (0 if absent) and is replaced by the face id from a request 42
	 * success.
	 */
	private int paceId = 0;


	/**
	 * The permission dialog; onResume only requests permissions while this is null, so an open
	 * dialog is not stacked with a new system prompt on each resume.
	 */
	AlertDialog mDialog;
	private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
	private static final int ACTION_REQUEST_PERMISSIONS_TO_SYS = 0x002;
	//所需的全部权限
	private static final String[] NEEDED_PERMISSIONS = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	/**
	 * Bound by the ViewBinder; serves as the loading indicator and as the view whose queue runs
	 * posted work.
	 */
	TextView hint_loading;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		super.onCreate(savedInstanceState);
		paceId = getIntent().getIntExtra("faceId", 0);

	}

	private boolean checkPermissions(String[] neededPermissions) {
		// Nothing required counts as granted.
		if (neededPermissions == null || neededPermissions.length == 0) {
			return true;
		}
		boolean allGranted = true;
		for (String neededPermission : neededPermissions) {
			// Uses &= so the loop checks every permission, and one denial makes the result false.
			allGranted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
		}
		return allGranted;
	}

	//接收权限通过的结果
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LogUtils.d("requestPermission result");
		// Only the first result is inspected, which is CAMERA because NEEDED_PERMISSIONS lists it
		// first.
		if (requestCode == ACTION_REQUEST_PERMISSIONS && grantResults != null && grantResults.length > 0) {
			if (grantResults[0] != getPackageManager().PERMISSION_GRANTED) {
				// 没允许权限
				if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
					mBuilder.setTitle("提示")
							.setMessage("我们需要相机权限来为您拍摄人脸照片")
							.setPositiveButton("去允许", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (mDialog != null && mDialog.isShowing()) {
										mDialog.dismiss();
										mDialog = null;
									}
									Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
									intent.setData(Uri.fromParts("package", getPackageName(), null));
									// Returning from settings reaches onActivityResult with a code
									// other than TAKE_PICTURE, which finishes the activity as
									// cancelled.
									startActivityForResult(intent, ACTION_REQUEST_PERMISSIONS_TO_SYS);
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									mDialog.dismiss();
									mDialog = null;

									finishWithResult(false, "权限拒绝");
								}
							});
					mDialog = mBuilder.create();
					// The user must pick a button, so the dialog always ends in settings or a
					// cancelled finish.
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.show();
				} else {
					// 提示用户说这个服务必须打开权限
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("拍摄人脸照片需要相机权限,点击确定重新申请")
							.setNegativeButton("取消", (dialog, which) -> {
								dialog.dismiss();
								mDialog = null;
								finishWithResult(false, "权限拒绝");
							})
							.setPositiveButton("确定", (dialog, which) -> {
								dialog.dismiss();
								mDialog = null;
								// Asks again for all three permissions; the answer returns to this
								// method.
								ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
							});
					builder.setCancelable(false);
					// builder.show() returns the dialog, kept so onResume does not fire another
					// request while it is visible.
					mDialog = builder.show();
				}
			}
		}
	}

	@Override
	public void initView() {
		super.initView();
		mPresenter = new FaceManagePresenterImpl(this);
		// The pattern gives a 14-digit timestamp, e.g. "ajface" + yyyyMMddHHmmss + ".jpg".
		fileName = "ajface" + format.format(new Date()) + ".jpg";

	}

	@Override
	public void initData() {
		super.initData();
	}

	void openCameraView() {

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		String pictureSaveFilePath = FileCacheUtils.getAppImagePath() + fileName;
		//指定图片输出地址
		intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getUriFromFile(this, new File(pictureSaveFilePath)));
		// Camera-facing and orientation extras only matter to camera apps that read them; others
		// ignore them.
		intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
		intent.putExtra("camerasensortype", 2);
		intent.putExtra("orientation", 0);

		intent.putExtra("return-data", true);
		// Lets the camera app write to the content URI built for the output file.
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		//回调
		startActivityForResult(intent, TAKE_PICTURE);
	}

	private String TAG = "IntoTheFaceActivity";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(TAG, "data:" + (data == null));
		// Anything other than a successful camera return, including a return from the settings
		// screen, ends the activity as cancelled.
		if (resultCode == RESULT_OK && requestCode == TAKE_PICTURE) {
			String pictureSaveFilePath = FileCacheUtils.getAppImagePath() + fileName;
			final File imgFile = new File(pictureSaveFilePath);
			if (imgFile.exists()) {
				Log.e("lvv", "压缩前" + imgFile.length());
				// Compression and the Luban call run inside this posted task, on the UI thread,
				// while the "compressing" popup is up.
				hint_loading.post(() -> {
					if (!isFinishing() || !isDestroyed()) {
						BasePopupWindow window = new YesNoPopupWindow(this)
								.setTitleText("提示")
								.setContentText("正在压缩图片，请稍等...")
								.setButtonShow(0);
						window.show();

						// Must run before showDialog, which logs the size of the already
						// re-encoded file and hands the same path to Luban.
						compressBmpToFile(pictureSaveFilePath, imgFile);
						showDialog(pictureSaveFilePath);
						window.dismiss();

					}
				});
			} else {
				finishWithResult(false, "文件不存在。");
			}
		} else {
			finishWithResult(false, "操作已取消。");
		}
	}

	/**
	 * Re-encodes the photo as JPEG in place, starting at quality 80 and stepping down by 10 while
	 * the output is at least 1,049,600 bytes (length/1024 > 1024). For example, 1.5 MB at 80 and
	 * 0.9 MB at 70 stops at 70. An undecodable file is left untouched.
	 */
	public static void compressBmpToFile(String path, File imgFile) {
		Bitmap bmp = BitmapFactory.decodeFile(path);
		if (bmp == null) {
			return;
		}
		Log.e("--压缩", bmp.getWidth() + " " + bmp.getHeight());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 80;
		bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			options -= 10;
			bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		try {
			// Overwrites the original file; a write failure is only printed.
			FileOutputStream fos = new FileOutputStream(imgFile);
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scales to exactly w × h without keeping the aspect ratio: 4000×3000 to 800×600 uses 0.2 on
	 * both axes, while 800×800 would stretch it. It also writes a JPEG to a new timestamped file
	 * under the same size loop and returns the bitmap, not the path.
	 */
	public Bitmap resizeImage(Bitmap bitmap, int w, int h) {
		Bitmap BitmapOrg = bitmap;
		int width = BitmapOrg.getWidth();
		int height = BitmapOrg.getHeight();
		Log.e("--拍照宽高", width + " " + height);
		int newWidth = w;
		int newHeight = h;

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0,
				width, height, matrix, true);
		Log.e("--拍照宽高", resizedBitmap.getWidth() + " " + resizedBitmap.getHeight());

		String path = FileCacheUtils.getAppImagePath() + "ajface" + format.format(new Date()) + ".jpg";

		File imgFile = new File(path);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 80;
		resizedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			options -= 10;
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		try {
			FileOutputStream fos = new FileOutputStream(imgFile);
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resizedBitmap;
	}

	/**
	 * 获取系统相机照片的旋转角度
	 */
	private int getPhotoRotation(InputStream inputStream) {
		//手机系统版本至少为24
		if (Build.VERSION.SDK_INT >= 24) {
			// The ExifInterface(InputStream) constructor exists only from API 24, hence the
			// version gate. Exif orientations ROTATE_90/180/270 map to 90/180/270 degrees, and
			// every other value maps to 0.
			try {
				ExifInterface exif = new ExifInterface(inputStream);
				int result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				int rotationAngle = 0;//图像需要旋转的角度
				switch (result) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotationAngle = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotationAngle = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotationAngle = 270;
						break;
				}
				return rotationAngle;
			} catch (Exception e) {
				Log.e(">>>>>>>>>>>>", "获取图片旋转的角度报错:" + e.getMessage());

			}
		}
		// Older systems and read errors both report no rotation.
		return 0;
	}



	@Override
	public void onResume() {
		super.onResume();
		LogUtils.d("IntoTheFace :onResume");
		//一进入页面就去检查权限，如果允许权限，才进入，否则给提示信息
		if (!checkPermissions(NEEDED_PERMISSIONS)) {
			// Permissions are missing; the request result comes back through
			// onRequestPermissionsResult.
			LogUtils.d("IntoTheFace :CheckPermission");
			//选择权限,先判断弹窗有没出现
			if (mDialog == null) {
				LogUtils.d("mDialog is null");
				//弹窗没出现,请求权限
				ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
			}
		} else {
			LogUtils.d("相机权限已授权");
			// Posted on hint_loading's queue with a 100 ms delay rather than run inline.
			hint_loading.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The camera opens once; a return from it resumes this screen again.
					if (dialogIsCamer) {
						dialogIsCamer = false;
						openCameraView();
					}
				}

			}, 100);
		}

	}

	/**
	 * Logs the size after compressBmpToFile, then compresses with Luban into
	 * FileUtils.File_OtherImage_Path. ignoreBy(256) leaves files at or under 256 KB uncompressed.
	 * On success the upload is sent with the original path, not with the file Luban returns.
	 */
	private void showDialog(String path) {
		File file = new File(path);
		long originP = file.length();
		Log.e("lvv", "压缩后" + originP);
		LogUtils.d("压缩前  " + originP);
		Luban.with(getContext())
				.load(path)
				.ignoreBy(256)
				.setTargetDir(FileUtils.File_OtherImage_Path)
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
						// 压缩开始前调用，启动 loading UI
						LogUtils.d("开始压缩图片");
						showLoadingProgress();
					}

					@Override
					public void onSuccess(File file) {
						// 压缩成功后调用，返回压缩后的图片文件

						LogUtils.d("压缩成功  " + file.length());
						dismissLoadingProgress();
						// Stays visible while the upload is in flight; a request 42 error with
						// code 3333 hides it again.
						hint_loading.setVisibility(View.VISIBLE);
						// The reply arrives in requestSuccess or requestError under the
						// presenter's request code.
						mPresenter.uploadIdCard(AppUtils.getToken(), paceId, path);
					}

					@Override
					public void onError(Throwable e) {
						// 当压缩过程出现问题时调用
						dismissLoadingProgress();
						// The activity stays open on failure; nothing is uploaded and no result is
						// set.
						UIUtils.showToast("图片压缩失败！");
					}
				}).launch();
	}

	/**
	 * Starts true so the first permitted onResume opens the camera. Cleared once the camera opens
	 * and again after a score result, so later resumes never relaunch it.
	 */
	private boolean dialogIsCamer = true;

	/**
	 * Shows an edit dialog prefilled with realname and idcard from the bean, together with the
	 * photo preview. The confirm button requires both fields and sends updateIdCard, while cancel
	 * finishes as cancelled.
	 */
	private void showDialog_old(String savePath, BaseBean bean) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		View dialogView = inflater.inflate(R.layout.id_edittext_dialog_layout, null);
		EditText contentEt = dialogView.findViewById(R.id.content_et);
		EditText contentIdEt = dialogView.findViewById(R.id.content_id);
		LinearLayout ll_input = dialogView.findViewById(R.id.ll_input);
		ll_input.setVisibility(View.VISIBLE);
		String idCard = bean.getData("idcard").getAsString();
		contentEt.setText(bean.getData("realname").getAsString());
		contentIdEt.setText(idCard);

		alertDialog = builder.create();
		contentEt.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText
				// inside the AlertDialog.
				alertDialog
						.getWindow()
						.clearFlags(
								WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			}
		});

		Button confirmBtn = dialogView.findViewById(R.id.confirm);
		Button cancelBtn = dialogView.findViewById(R.id.cancel);
		Bitmap bitmap = null;
		ImageView facePic = dialogView.findViewById(R.id.iv_photo_preview);
		if (!isActivityDestroy && isActivityRunning()) {
			bitmap = AppUtils.loadBitmap(savePath, true);
			AppUtils.saveBitmap(bitmap, savePath);
			int rotation = 0;
			// 横向的照片旋转90度
			if (bitmap.getWidth() > bitmap.getHeight()) {
				rotation = 90;
			}
			if (rotation != 0) {
				Matrix m = new Matrix();
				m.postRotate(rotation);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
			}
			Glide.with(this).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).into(facePic);
			facePic.setVisibility(View.VISIBLE);

			if (rotation != 0) {
				// The file is saved a second time only when rotated, so the stored photo matches
				// the preview.
				AppUtils.saveBitmap(bitmap, savePath);
			}
		} else {
			facePic.setVisibility(View.GONE);//页面已销毁时，不去请求glide加载，避免崩潰
		}

		alertDialog.setCancelable(false);
		alertDialog.show();
		alertDialog.getWindow().setContentView(dialogView);
		confirmBtn.setOnClickListener(v -> {
			String Name = contentEt.getText().toString();
			String ids = contentIdEt.getText().toString();
			// Both name and id number must be non-empty before the dialog closes and the update is
			// sent.
			if (!TextUtils.isEmpty(Name) && !TextUtils.isEmpty(ids)) {
				alertDialog.dismiss();
				AppUtils.getUserBean();
				hint_loading.setVisibility(View.VISIBLE);
				mPresenter.updateIdCard(AppUtils.getToken(), paceId, ids, Name);
			} else {
				UIUtils.showToast("请输入完整信息！");
			}
		});

		cancelBtn.setOnClickListener(v -> {
			alertDialog.dismiss();
			finishWithResult(false, "操作已取消");
		});
	}

	/**
	 * Sets result code TAKE_PICTURE, not RESULT_OK, with the photo file name, idcard and realname.
	 * It does so only when both strings are non-empty; it finishes either way, so an empty value
	 * returns no result intent.
	 */
	public void uploadFaceSuccess(BaseBean bean) {

		FileCacheUtils.getAppImagePath();
		String idcard = bean.getData("idcard").getAsString();
		String name = bean.getData("realname").getAsString();
		if (!idcard.isEmpty() && !name.isEmpty()) {
			Intent in = new Intent();
			in.putExtra("name", fileName);
			in.putExtra("cno", idcard);
			in.putExtra("cname", name);
			setResult(TAKE_PICTURE, in);
		}
		finish();
	}


	/**
	 * Removes the local photo before reporting success; a failed delete is ignored.
	 */
	public void updateIdSuccess() {
		try {
			String pictureSaveFilePath = FileCacheUtils.getAppImagePath() + fileName;
			new File(pictureSaveFilePath).delete();
		} catch (Exception e) {
		}
		finishWithResult(true, "上传成功");
	}

	/**
	 * 回传结果给调用的地方。
	 *
	 * @param success     是否成功
	 * @param errorString 回传的消息
	 */
	private void finishWithResult(boolean success, String errorString) {
		// The message extra is always attached; the caller tells outcomes apart by RESULT_OK
		// versus RESULT_CANCELED.
		Intent intent = new Intent();
		intent.putExtra("message", errorString);
		setResult(success ? RESULT_OK : RESULT_CANCELED, intent);
		finish();
	}

	/**
	 * Cleans up the local photo like updateIdSuccess, but reports failure with the server message
	 * appended.
	 */
	public void uploadFaceError(String msg) {
		try {
			String pictureSaveFilePath = FileCacheUtils.getAppImagePath() + fileName;
			new File(pictureSaveFilePath).delete();
		} catch (Exception e) {
		}
		finishWithResult(false, "上传失败 " + msg);

	}


	/**
	 * Errors that carry only a message are dropped, leaving hint_loading and the activity as they
	 * are.
	 */
	@Override
	public void requestError(String msg, int requestCode) {

	}

	@Override
	public void requestError(BaseBean bean, int requestCode) {
		// For request 42, code 3333 only hides the loading view and any other code shows the
		// message. Requests 41 and 120 are ignored, and every other code shows "请求失败" plus the
		// message.
		switch (requestCode) {
			case 42:
				if (3333 == bean.getCode()) {
					hint_loading.setVisibility(View.GONE);
				} else {
					showRequestErrorPopup(bean.getMessage());
				}
				break;
			case 41:

				break;
			case 120:
				break;
			default:
				showRequestErrorPopup("请求失败 " + bean.getMessage());
				break;
		}
	}

	@Override
	public void requestSuccess(BaseBean s, int requestCode) {
		// Request 420 goes to uploadFaceSuccess, 1200 to updateIdSuccess and 42 to the score
		// popup; other codes do nothing.
		switch (requestCode) {
			case 420:
				uploadFaceSuccess(s);
				break;
			case 1200:
				updateIdSuccess();
				break;

			case 42://人脸上传确认结果
				FaceScoreBean bean = s.getData(FaceScoreBean.class);
				// paceId takes the returned face id so the confirm or delete that follows targets
				// this face, and the camera is not reopened on resume.
				dialogIsCamer = false;
				paceId = bean.getFaceId();
				// getFaceQuality fills both the score and the percentage placeholders.
				Spanned html = Html.fromHtml("恭喜您录入人脸成功，您的人脸图片质量检测分数为<font color='#ff0000'>" +
						bean.getFaceQuality() + "</font>分，有百分之<font color='#ff0000'>" + bean.getFaceQuality() +
						"</font>的几率快速通过人脸识别门禁。\n是否继续提高分数？");
				new YesNoPopupWindow(IntoTheIDSysActivity.this)
						.setContentText(html)
						.setButtonShow(3)
						.setOkText("就这样吧")
						.setNoText("继续提高")
						.setTitleText("提示")
						.setOnButtons(new BasePopupWindow.IOnButtons() {
							@Override
							public void onOK() {
								mPresenter.confirmFace(AppUtils.getToken(), paceId);
							}

							@Override
							public void onNo() {
								// Deletes the current face and retakes at once, writing to the
								// same fileName path.
								mPresenter.deleteFace(AppUtils.getToken(), paceId);
								openCameraView();
							}

							@Override
							public void onCancel() {

							}
						}).show();
				break;

		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_id_record_sys;
	}

	/**
	 * Static shared formatter that produces the 14-digit stamp used in photo file names.
	 */
	public static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * userId travels as the "faceId" extra read in onCreate. The activity is started for a result
	 * only when requestCode > 0 and the context is an Activity; otherwise its result is not
	 * delivered to anyone.
	 */
	public static void openIt(Context context, int requestCode, int userId) {
		Intent intent = new Intent(context, IntoTheIDSysActivity.class);
		intent.putExtra("faceId", userId);
		if (requestCode > 0 && context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

}
