/*
 * Opens Tuya's device pairing flow for the home whose relation id TyActivatorRelationKit reports,
 * then closes itself at once. The add listener is registered on TuyaDeviceActivatorManager first,
 * so it is in place when the pairing flow starts. It lives on the manager, not in this activity,
 * and shows a toast with the number of devices added.
 */
package com.garvoto.homestead.tuya;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import java.util.List;

/**
 * Device pairing from the Mine tab: starts Tuya's activator for the current home and closes. Devices
 * that the activator adds are announced with a toast.
 */
public class DeviceActivatorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toast can fire after finish() has closed this activity, so it is built on the
        // application context rather than on this one.
        Context app = getApplicationContext();
        TuyaDeviceActivatorManager.setListener(new ITuyaDeviceActiveListener() {
            @Override
            public void onDevicesAdd(List<String> devIds) {
                Toast.makeText(app, "add device success: " + devIds.size(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRoomDataUpdate() {
            }

            @Override
            public void onOpenDevicePanel(String devId) {
            }
        });
        TuyaDeviceActivatorManager.startDeviceActiveAction(this, TyActivatorRelationKit.INSTANCE.getRelation().getRelationId());
        // Runs right after the pairing flow is launched, so this activity never shows a screen of
        // its own.
        finish();
    }
}
