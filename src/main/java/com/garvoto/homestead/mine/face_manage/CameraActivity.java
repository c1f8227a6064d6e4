/*
 * Screen that only inflates the activity_camera layout when created and adds no behaviour beyond
 * AppCompatActivity.
 */
package com.garvoto.homestead.mine.face_manage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoto.homestead.R;

public class CameraActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
    }
}
