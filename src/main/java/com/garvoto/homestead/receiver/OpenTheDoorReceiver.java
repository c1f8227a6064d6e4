/*
 * Opens a door on request. onReceive reads the "doorsId" extra, builds a new MainModuleImpl for
 * each broadcast and asks it to open that device, or shows a failure toast when no id arrives.
 */
package com.garvoto.homestead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.main.MainModule;
import com.garvoto.homestead.main.MainModuleImpl;
import com.garvoto.homestead.main.MainView;

public class OpenTheDoorReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String doorId;
    private MainModule module;
    private MainView view;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 3660,
                new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        doorId = intent.getStringExtra("doorsId");
        module = new MainModuleImpl();
        LogUtils.d("openTheDoor!!");
        // Null and empty ids both take the toast branch, so defaultDeviceOpen only ever gets a
        // non-empty id.
        if (doorId != null && !doorId.isEmpty()) {
            module.defaultDeviceOpen(view, intent.getStringExtra("doorsId"), 1);
        } else {
            UIUtils.showToast("开门失败");
        }
    }
}
