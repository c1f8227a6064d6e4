/*
 * Full-screen camera preview for physical-card recognition. onCreate makes the status bar
 * translucent and finds the CameraView, and the camera runs only between onResume and onPause.
 */
package com.garvoto.homestead.mine.face_manage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.cameraview.CameraView;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.StatusBarUtil;

/**
 * 实体卡识别页面
 */
public class IdCardCameraActivity extends AppCompatActivity {

    private CameraView mCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_id_camera);

        mCameraView = (CameraView) findViewById(R.id.camera);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.start();
    }

    @Override
    public void onPause() {
        // Stops the camera before the base pause handling, as the counterpart of start in
        // onResume.
        mCameraView.stop();
        super.onPause();
    }
}
