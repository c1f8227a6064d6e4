/*
 * Screen that shows the activity_launcher layout through QMBaseActivity and, after the base
 * initView, writes an error-level log under the tag TimeTest.
 */
package com.garvoto.homestead.login.launcher;

import android.util.Log;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

/**
 *  空Activity
 */
public class EmptyActivity extends QMBaseActivity {


    @Override
    public void initView() {
        super.initView();
        Log.e("TimeTest","initView");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_launcher;
    }
}
