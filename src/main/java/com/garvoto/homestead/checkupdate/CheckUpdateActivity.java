/*
 * Shows a waiting screen with a random picture and a looping progress animation while it asks the
 * presenter for the newest app version. If the installed version is older, a confirm popup offers
 * the update and the reported version is kept for the download step. Otherwise, or on a null
 * answer or an exception, afterCheck routes to login, registration or home depending on the login
 * state. Confirming opens DownloadActivity for a result, and a return with that request code shows
 * a download-failed dialog that closes the screen.
 */
package com.garvoto.homestead.checkupdate;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.example.hxy_baseproject.utils.PackageUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.login.AppNewsShowActivity;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.main.DownloadActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.NewestVersionBean;
import com.garvoto.homestead.main.UpdateToNewestVersionPop;

import java.util.Random;

/**
 * 检查更新
 */
public class CheckUpdateActivity extends QMBaseActivity<CheckUpdatePresenterImpl> implements CheckUpdateView, UpdateToNewestVersionPop.MyPopupWindowOnClickListener {
    /**
     * This code goes out with DownloadActivity.openIt and is matched in onActivityResult to
     * recognise the return from the download screen.
     */
    public static final int REQ_CODE_INSTALL_VERSION = 1608;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.img)
    ImageView img;

    /**
     * Set only when the update popup is shown. onConfirmBtnClick reads it to get the download
     * address and the version label.
     */
    private NewestVersionBean newestBean;
    private ValueAnimator animator;

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_update;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter has to exist before getNewestVersion is called on the next line, and
        // before dispatchKeyEvent asks it about the popup.
        mPresenter = new CheckUpdatePresenterImpl(this);
        mPresenter.getNewestVersion();
        // A null or empty image list leaves img as the layout sets it. With 5 images, for example,
        // nextInt(5) picks an index from 0 to 4.
        int imgSize = AppNewsShowActivity.images == null ? 0 : AppNewsShowActivity.images.size();
        if (imgSize > 0) {
            int posi = new Random().nextInt(imgSize);
            img.setImageResource(AppNewsShowActivity.images.get(posi));
        }

        // The animator resource must inflate to a ValueAnimator that produces Integer values.
        // Otherwise this cast, or the cast to int in the listener, fails.
        animator = (ValueAnimator) AnimatorInflater.loadAnimator(this, R.animator.anim_progress_pingpang);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        animator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return for this request code leads to the
        // download-failed dialog.
        if (requestCode == REQ_CODE_INSTALL_VERSION) {
            // Posting to the progress bar's queue builds and shows the dialog after
            // onActivityResult has returned.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(CheckUpdateActivity.this, R.style.Transparent);
                    View contentView = LayoutInflater.from(CheckUpdateActivity.this).inflate(R.layout.popup_yes_no, null);
                    ((TextView)contentView.findViewById(R.id.title)).setText("下载失败");
                    ((TextView)contentView.findViewById(R.id.content)).setText("将要关闭APP，请检查网络以及相关权限后重试！");
                    ((TextView)contentView.findViewById(R.id.cancel)).setVisibility(View.GONE);
                    TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
                    confirm.setText("知道了，立即关闭");
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            CheckUpdateActivity.this.finish();
                        }
                    });

                    dialog.addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    dialog.show();
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed only while the presenter reports the new-version window as showing.
        // Every other key event, and back at other times, goes through normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPresenter.isNewVersionWindowShowing()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further progress updates once the activity is destroyed. Setting the
        // field to null makes a second pass through this code skip the cancel.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Routes by login state. An empty login goes to login. A login that isTimeOut(3600L) reports
     * as expired gets a toast and then goes to login. A hasProperty of 0 or 1 goes to
     * registration, and any other value goes home; for example, 2 leads to toHome.
     */
    private void afterCheck() {
        //这里去执行检测登录
        LoginBean bean = AppUtils.getLoginBean();
        if (bean.isEmpty()) {
            toLogin();
        } else {
            if (bean.isTimeOut(3600L)) {
                UIUtils.showToast("您的身份信息已过期，请重新登录！");
                toLogin();
            } else {
                int hasProperty = bean.getHasProperty();
                if (hasProperty == 0 || hasProperty == 1) {
                    //跳转到注册或者注册中
                    toRegister();
                } else {
                    toHome();
                }
            }
        }
    }

    private void toHome() {
        MainActivity.openIt(this, 3);
        finish();
    }

    /**
     * PrepositionActivity is started first and RegisterCommunityActivity after it, then this
     * screen finishes and drops out of the back stack.
     */
    private void toRegister() {
        PrepositionActivity.openIt(this);
        RegisterCommunityActivity.openIt(this, "", 1, 1);
        finish();
    }

    /**
     * Login has no activity of its own here; it is reached through PrepositionActivity.
     */
    private void toLogin() {
        PrepositionActivity.openIt(this);
        finish();
    }

    @Override
    public void getNewestVersionSuccess(NewestVersionBean newestBean) {
        // A null answer skips the version comparison and goes straight to routing.
        if (newestBean != null) {
            try {
                // Versions are compared part by part as whole numbers, as the launcher does, so
                // "3.100" is newer than "3.38".
                if (LauncherActivity.compareVersions(PackageUtils.getVersion(this), newestBean.getVersion()) < 0) {
                    // The popup is shown before the bean is stored. The confirm click can only
                    // come later, so newestBean is already set when onConfirmBtnClick reads it.
                    mPresenter.showConfirmDialog(getContext(), newestBean, this);

                    this.newestBean = newestBean;
                } else {
                    afterCheck();
                }
            } catch (Exception e) {
                // On a failure the screen moves on as if no update were found.
                e.printStackTrace();
                afterCheck();
            }
        } else {
            afterCheck();
        }
    }

    @Override
    public void getNewestVersionError(String msg) {
        // Only the error popup is shown here. There is no routing, so the user never reaches login
        // or home from this path.
        showRequestErrorPopup("检查更新失败，即将退出APP，请检查网络后重试！");
    }

    @Override
    public void onConfirmBtnClick(View view, BasePopWindow popWindow) {
        // The popup is closed first, then DownloadActivity is opened with the download address, a
        // "V"-prefixed version label and REQ_CODE_INSTALL_VERSION, so its return arrives in
        // onActivityResult.
        mPresenter.cancelPop();
        //这里进行下载提示及下载
        DownloadActivity.openIt(this
                , newestBean.getDownload(), null, "版本号：V" + newestBean.getVersion(), "新版本正在努力更新中，请稍等", REQ_CODE_INSTALL_VERSION);
    }

    @Override
    public void onCancelBtnClick(View view, BasePopWindow popWindow) {
        // Cancelling only closes the popup. afterCheck is not called, so the screen stays on the
        // progress view.
        mPresenter.cancelPop();
    }

    /**
     * The intent carries no extras or flags, so the caller should pass an Activity context.
     */
    public static void openIt(Context context) {
        context.startActivity(new Intent(context, CheckUpdateActivity.class));
    }
}
