/*
 * Shows a three-image banner, takes the user through storage permissions and a
 * battery-optimization exemption, and sends them on to login, registration or an invitation-code
 * page. initView fills the banner first. checkAndRequestPermissions then either shows a rationale
 * popup or goes straight to onPermissionFinished. The system's answer returns through
 * onRequestPermissionsResult, which explains a denial or moves on to the battery step, and the
 * battery result comes back through onActivityResult. SharePreUtils flags (a per-permission
 * ":DENIED" key, "permissions_guided" and "not_allow_battery") record refusals, so later launches
 * skip prompts the user has already answered.
 */
package com.garvoto.homestead;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.SharePreUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.OtherPhoneNumberLoginActivity;
import com.garvoto.homestead.login.PreLoginActivity;
import com.garvoto.homestead.login.RegisterActivity;
import com.garvoto.homestead.login.registeridentity.HowGetInviteCodeActivity;
import com.garvoto.homestead.popupwindow.AskCurPhoneLoginWindow;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class PrepositionActivity extends QMBaseActivity {
    /**
     * Patch redirect for this class. Most methods first offer their call to PatchProxy and return
     * early when a patch handles it; otherwise the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Drawable resource ids used as the banner's models. initView fills the list before initBanner
     * hands it to the banner.
     */
    private ArrayList<Integer> imagePath;
    TextView preposition_Invitation;
    /**
     * Only these two permissions are ever checked or requested here, although
     * buildPermissionInfoText can describe more.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };

    /**
     * Request codes that keep the permission callback and the battery-exemption result apart.
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 0x01;
    private static final int ACTION_REQUEST_BATTERY = 0x02;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 169, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Results for any other request code are ignored.
        if (requestCode == ACTION_REQUEST_PERMISSIONS) {
            // A null result array counts as zero entries. Nothing is marked denied, and the flow
            // goes on to onPermissionFinished(true).
            int len = grantResults == null ? 0 : grantResults.length;
            boolean denyPermission = false;
            for (int i = 0; i < len; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // checkAndRequestPermissions reads this same key, so a permission denied once
                    // is left out of every later request.
                    SharePreUtils.getUtils().putBooleanCache(permissions[i] + ":DENIED", true);//标记当前权限已被禁止，不再展示权限申请授权
                    denyPermission = true;
                }
            }
            // On this branch the battery step is not reached. Only the all-granted branch
            // continues to onPermissionFinished.
            if (denyPermission) {
                // Posting moves the dialog out of the permission callback. By the time the
                // Runnable runs, the activity may already be closing, which is why it checks
                // first.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A Dialog cannot be shown on a destroyed or finishing activity, so in
                        // that case the notice is dropped.
                        if (isDestroyed() || PrepositionActivity.this.isFinishing()) {
                            return;
                        }

                        StringBuilder info = new StringBuilder();
                        info.append("您拒绝了一些权限");
                        info.append("，这将会导致某些功能无法使用，");
                        info.append("当您使用这些功能时APP将会再次提示您，在此之前，您随时可以自行前往系统设置页面修改授权。");


                        // Builds the denial notice in a transparent-styled Dialog from the yes/no
                        // layout, with the text assembled above as its content.
                        Dialog dialog = new Dialog(PrepositionActivity.this, R.style.Transparent);
                        View view = LayoutInflater.from(PrepositionActivity.this).inflate(R.layout.popup_yes_no, null);
                        ((TextView) view.findViewById(R.id.content)).setText(info);
                        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 189, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        });
                        // Confirm opens this app's page in system settings, where the user can
                        // grant the permissions by hand, and then closes the dialog.
                        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 190, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        dialog.show();

                    }
                }, 1);
            } else {
                onPermissionFinished(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exemption request is started for a result, so its answer arrives here.
        if (requestCode == ACTION_REQUEST_BATTERY) {
            // If the app is still not exempt when the system prompt returns, this counts as a
            // refusal. The flag stops onPermissionFinished from asking again on later launches.
            if (!isIgnoringBatteryOptimizations()) {
                SharePreUtils.getUtils().putBooleanCache("not_allow_battery", true);//标记该权限已被禁止，不再展示权限申请授权
            }
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        MyApp.getInstance().addActivity(this);
        // The list must be filled before initBanner runs, because initBanner passes it straight to
        // the banner as its data.
        imagePath = new ArrayList<>();
        imagePath.add(R.drawable.lunbo1);
        imagePath.add(R.drawable.lunbo2);
        imagePath.add(R.drawable.lunbo3);
        initBanner();
        // This runs after the banner is set up, because permissionsGuide posts its popup through
        // xbanner.
        checkAndRequestPermissions();
    }

    private void checkAndRequestPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Collects permissions that are neither granted nor marked denied. For example, if write
        // is granted but read is not and read has no ":DENIED" flag, the list is just
        // [READ_EXTERNAL_STORAGE].
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : NEEDED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED && !SharePreUtils.getUtils().getBooleanCache(permission + ":DENIED"))
                deniedPermissionList.add(permission);
        }

        // An empty list means every permission is granted or was refused before, so the flow goes
        // straight to onPermissionFinished(true).
        if (!deniedPermissionList.isEmpty()) {
            // The rationale popup appears only while "permissions_guided" is false. Once the user
            // presses its refuse button, later launches skip to onPermissionFinished(false)
            // without asking.
            if (!SharePreUtils.getUtils().getBooleanCache("permissions_guided")) {
                String[] deniedPermissions = new String[deniedPermissionList.size()];
                deniedPermissionList.toArray(deniedPermissions);
                permissionsGuide(deniedPermissions);
            } else {
                onPermissionFinished(false);
            }
        } else
            onPermissionFinished(true);
    }

    /**
     * Shows the rationale popup for the given permissions. The system permission request is made
     * only if the user agrees.
     */
    public void permissionsGuide(final String[] needRequestPermissions) {
        if (PatchProxy.proxy(new Object[]{needRequestPermissions}, this, changeQuickRedirect, false, 172, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Posting through xbanner shows the popup on a later turn of the main thread, after
        // initView has returned, rather than in the middle of view setup.
        xbanner.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CharSequence content = buildPermissionInfoText(needRequestPermissions);
                YesNoPopupWindow dialog = new YesNoPopupWindow(PrepositionActivity.this);
                dialog.setTitleText("权限申请").setContentText(content).setOkText("同意")
                        .setNoText("拒绝").setButtonShow(3)
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onOK() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 192, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // The system's answer arrives in onRequestPermissionsResult under
                                // ACTION_REQUEST_PERMISSIONS. Resetting "permissions_guided" to
                                // false keeps the popup available on the next launch.
                                ActivityCompat.requestPermissions(PrepositionActivity.this, needRequestPermissions, ACTION_REQUEST_PERMISSIONS);
                                SharePreUtils.getUtils().putBooleanCache("permissions_guided", false);
                            }

                            @Override
                            public void onNo() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 193, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Remembers the refusal so checkAndRequestPermissions stops
                                // showing this popup. No request is made, and onPermissionFinished
                                // is not called from here.
                                SharePreUtils.getUtils().putBooleanCache("permissions_guided", true);
                            }
                        });

                ((TextView) dialog.getContentView()).setGravity(Gravity.LEFT);
                // Before showing, the content view was cast to TextView and left-aligned, so the
                // bulleted permission lines start at the left edge.
                dialog.show();
            }
        }, 1);
    }

    /**
     * Asks for the battery-optimization exemption only when the app is not yet exempt and
     * "not_allow_battery" has not been set by an earlier refusal.
     */
    private void onPermissionFinished(boolean fromPermissionRequest) {  //fromPermissionRequest 判断权限列表请求的是否同意
        if (PatchProxy.proxy(new Object[]{new Byte(fromPermissionRequest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 173, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!isIgnoringBatteryOptimizations() && !SharePreUtils.getUtils().getBooleanCache("not_allow_battery")) {
            LogUtils.d("IntoTheFace :CheckPermission");
            // The request is made only from API 24 up, while isIgnoringBatteryOptimizations
            // already checks from API 23.
            if (Build.VERSION.SDK_INT >= 24) {
                requestIgnoreBatteryOptimizations();
            }
        }
    }

    /**
     * Builds the popup text: the app name, a header, then one indented bullet line per recognised
     * permission. For example, [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE] gives the header
     * plus two lines, and a permission with no matching case adds nothing.
     */
    private CharSequence buildPermissionInfoText(String[] permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissions}, this, changeQuickRedirect, false, 174, new Class[]{String[].class}, CharSequence.class);
        // When a patch handles the call, its result is used as the text instead.
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        StringBuilder builder = new StringBuilder(getString(R.string.app_name_main));
        builder.append("需要您授予以下权限：");

        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    builder.append("\n    · 摄像机 ：用于录入人脸信息或进行音视频通话。");
                    break;

                case Manifest.permission.ACCESS_FINE_LOCATION:
                    builder.append("\n    · 位置 ：在您需要输入小区名字时快速筛选您所在（附近）的社区。");
                    break;

                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    builder.append("\n    · 存储文件 ：用以保存您在APP中创建或获取的内容。");
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    builder.append("\n    · 访问文件 ：用于您自行上传、发送文件内容。");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    builder.append("\n    · 麦克风 ：用于您发送语音消息或进行音视频通话。");
                    break;
            }
        }
        // The StringBuilder itself is returned as the CharSequence.
        return builder;
    }

    private boolean isIgnoringBatteryOptimizations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Battery optimization exists only from API 23 (M), so earlier versions count as exempt
        // and no request follows. A missing PowerManager counts as not exempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            return powerManager != null && powerManager.isIgnoringBatteryOptimizations(getPackageName());
        } else
            return true;
    }

    /**
     * Opens the system prompt for this package's exemption. Starting it for a result sends the
     * outcome to onActivityResult under ACTION_REQUEST_BATTERY.
     */
    public void requestIgnoreBatteryOptimizations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, ACTION_REQUEST_BATTERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the banner with the default page transition, an item click listener that does
     * nothing, and an adapter that loads each page through Glide.
     */
    private void initBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        xbanner.setPageTransformer(Transformer.Default);
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                if (PatchProxy.proxy(new Object[]{banner, model, view, new Integer(position)}, this, changeQuickRedirect, false, 194, new Class[]{XBanner.class, Object.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Each model is one of the drawable ids from imagePath, loaded by Glide into the
                // page view. That view must be an ImageView for the cast to succeed.
                Glide.with(PrepositionActivity.this).load(model).into((ImageView) view);
            }
        });

        String[] defaultImages = {"http://cdn.example/defaultBanner1.jpg", "http://cdn.example/defaultBanner2.jpg", "http://cdn.example/defaultBanner3.jpg"};
        // The banner shows the three drawables held in imagePath.
        xbanner.setData(imagePath, null);
    }

    /**
     * These fields are set by PrepositionActivity$$ViewBinder and set back to null by its unbind.
     * Until bind runs they hold null.
     */
    XBanner xbanner;
    TextView preposition_login;
    TextView preposition_register;

    /**
     * Click target for all three bound text views. A null view is ignored, the view id picks the
     * action, and any other id does nothing.
     */
    public void onClickView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 178, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null)
            return;
        switch (view.getId()) {
            case R.id.preposition_login:
                askCurPhoneLogin();
                break;
            case R.id.preposition_register:
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                break;
            case R.id.preposition_Invitation:
                HowGetInviteCodeActivity.openIt(this);
                break;
        }
    }

    /**
     * Shows a popup about how to log in. OK opens PreLoginActivity, No opens
     * OtherPhoneNumberLoginActivity with null as the second argument, and cancelling does nothing.
     */
    void askCurPhoneLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new AskCurPhoneLoginWindow(this).setOnButtons(new BasePopupWindow.IOnButtons() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {

            }

            @Override
            public void onOK() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 195, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), PreLoginActivity.class));
            }

            @Override
            public void onNo() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                OtherPhoneNumberLoginActivity.openIt(PrepositionActivity.this, null);
            }
        }).show();
    }

    /**
     * Layout id given to QMBaseActivity. The layout must contain every id that
     * PrepositionActivity$$ViewBinder looks up with findRequiredView.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_preposition;
    }
    /**
     * Static entry point that starts this screen from the given context.
     */
    public static void openIt(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 180, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, PrepositionActivity.class));
    }


}
