// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.bleota.activity;

import android.app.Activity;
import android.os.Bundle;

/** Tuya's BLE firmware page; not rebuilt, it only closes. */
public class BLEOTAActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
