/*
 * Each screen subclass supplies a layout id and optional initView/initData hooks, which onCreate
 * runs after the views are bound. The activity is the IBaseView of its presenter: request
 * callbacks reach showLoadingProgress and dismissLoadingProgress, which drive one reusable dialog.
 * onDestroy undoes onCreate's registrations and marks the activity so that no dialog opens
 * afterwards.
 */
package com.example.hxy_baseproject.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.hxy_baseproject.custom_view.CustomClipLoading;
import com.example.hxy_baseproject.utils.ActivityStack;
import com.example.hxy_baseproject.utils.UIUtils;

import butterknife.ButterKnife;

/**
 * Base of every screen: shows the layout of setLayoutId(), binds its views with ButterKnife, then
 * runs initView() and initData(). It shows the loading display while a request runs, keeps itself
 * in the ActivityStack, and lets its presenter go when it is destroyed.
 */
public abstract class BaseActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView {
    protected T mPresenter;
    /**
     * Set first in onDestroy; showLoadingDialog checks it with isFinishing so that a late request
     * callback cannot open a dialog on a dying window.
     */
    public boolean isActivityDestroy = false;
    /**
     * Built on the first show and reused for every later request.
     */
    private Dialog loadingDialog;

    public abstract int setLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getScreenManager().pushActivity(this);
        setContentView(setLayoutId());
        // Binding must follow setContentView because ButterKnife looks views up in the inflated
        // layout, and the hooks run after it so their bound fields are set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        isActivityDestroy = true;
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        ButterKnife.unbind(this);
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** Shows the loading mark in a dialog; cancelListener hears when the user dismisses it. */
    public void showLoadingDialog(DialogInterface.OnDismissListener cancelListener) {
        if (isFinishing() || isActivityDestroy) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            FrameLayout frame = new FrameLayout(this);
            int size = UIUtils.dip2px(48);
            frame.addView(new CustomClipLoading(this), new FrameLayout.LayoutParams(size, size));
            loadingDialog.setContentView(frame, new ViewGroup.LayoutParams(size, size));
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Replaced on every call, so a later call with null removes an earlier callback; it fires
        // only when the user cancels the dialog, not on dismissLoadingDialog.
        loadingDialog.setOnCancelListener(cancelListener == null ? null : new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelListener.onDismiss(dialog);
            }
        });
        // There is no count of requests, so the first dismiss hides the dialog for all of them.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingProgress() {
        showLoadingDialog(null);
    }

    @Override
    public void dismissLoadingProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showRequestErrorPopup(String msg) {
        UIUtils.showToast(msg);
    }
}
