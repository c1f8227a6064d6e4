// Part of the RongCloud IMKit stand-in (IM SDK, not served by any registry): the base of the stock plugins.
// Sending pictures, places and files needs the IM's media services, which are not rebuilt: a tap says so.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public abstract class UnavailablePlugin implements IPluginModule {
    private final String title;
    private final int color;

    protected UnavailablePlugin(String title, int color) {
        this.title = title;
        this.color = color;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(color);
    }

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(currentFragment.getContext(), "暂不支持发送" + title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
