/*
 * Collects a handwritten signature before a vote and returns an isSign flag to the screen that
 * opened it. Saving writes the drawing to qm.png in external storage and returns 1. Leaving
 * through the back button or the back key needs two presses within two seconds and returns 0. The
 * backdrop turns white when the pad's down callback fires and goes back to color_ee on clear.
 */
package com.garvoto.homestead.home.vote.drawsign;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.drawsignview.HandWriteView;

import java.io.File;
import java.io.IOException;

/**
 * 描述 签字界面
 */

public class DrawSignActivity extends QMBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int setLayoutId() {
        return R.layout.activity_draw_sign;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2009, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        setNeedGesture(false);
        draw_sign_hdw.setOnDownClick(new HandWriteView.OnDownClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDownClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2019, new Class[0], void.class).isSupported) {
                    return;
                }
                draw_sign_bg.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
    }

    public void onClickView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2010, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.draw_sign_btn_back:
                // a second press within two seconds leaves without signing
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    UIUtils.showToast("退出将不会进行投票");
                    mExitTime = System.currentTimeMillis();
                } else {
                    toResult(0);
                }
                break;
            case R.id.draw_sign_btn_clear:
                draw_sign_hdw.clear();
                draw_sign_bg.setBackgroundColor(getResources().getColor(R.color.color_ee));
                break;
            case R.id.draw_sign_btn_save:
                // An empty pad cannot be saved. On an IOException the activity stays open with a
                // retry toast and no result is set.
                if (draw_sign_hdw.isSign()) {
                    try {
                        // The file always gets the same name at the external storage root, so each
                        // save overwrites the previous signature.
                        draw_sign_hdw.save(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qm.png");
                        toResult(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        UIUtils.showToast("签名保存失败，请重试");
                    }
                } else {
                    UIUtils.showToast("请签字确认");
                }
                break;
        }
    }

    /**
     * Time of the last warned exit attempt, shared by the back button and the back key. It starts
     * at 0, so the first press always warns. Example: presses at t and t+1500 ms exit, but presses
     * at t and t+2500 ms warn again and restart the window.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 2011, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                UIUtils.showToast("退出将不会进行投票");
                mExitTime = System.currentTimeMillis();
            } else {
                toResult(0);
            }
            // The back key is always consumed here and never reaches super.onKeyDown, so leaving
            // happens only through toResult.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * RESULT_OK is set in both cases, so the caller must read the isSign extra (1 signed, 0 left
     * without signing) to tell them apart. The screen then leaves through onBackPressed.
     */
    private void toResult(int is) {
        if (PatchProxy.proxy(new Object[]{new Integer(is)}, this, changeQuickRedirect, false, 2012,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("isSign", is);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }


    /**
     * Package-private so DrawSignActivity$$ViewBinder can assign them; they are null before bind
     * and after unbind.
     */
    TextView draw_sign_btn_save;
    TextView draw_sign_btn_clear;
    TextView draw_sign_btn_back;
    TextView draw_sign_bg;
    HandWriteView draw_sign_hdw;
}
