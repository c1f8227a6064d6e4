/*
 * A test screen where moving a seek bar shows its progress as text, plus a run button whose clicks
 * arrive through the view binder. sb_value and tv_value must already be bound when initView runs,
 * because it uses both.
 */
package com.garvoto.homestead;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.base.QMBaseActivity;

public class SecretTestActivity extends QMBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int setLayoutId() {
        return R.layout.activity_secret_test;
    }

    /**
     * Attaches the listener first, then writes the current progress once, so the text is right
     * before the user touches the bar.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        sb_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 203, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Every progress change, from the user or from code, rewrites the text; a progress
                // of 37 shows "37".
                tv_value.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tv_value.setText(String.valueOf(sb_value.getProgress()));
    }

    /**
     * Package-private so the binder in the same package can assign them directly. They are null
     * after unbind.
     */
    SeekBar sb_value;
    TextView tv_value;

    /**
     * Called by the binder's listener for btn_run, and picks its work by the clicked view's id.
     */
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 198, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_run:
                break;
        }
    }
}
