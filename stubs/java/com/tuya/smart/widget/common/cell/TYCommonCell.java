// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget.common.cell;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/** A settings row: icon, title, info text, an optional function view and a switch. */
public class TYCommonCell extends LinearLayout {
    private final SimpleDraweeView icon;
    private final TextView title;
    private final TextView info;
    private final FrameLayout function;
    private final android.widget.Switch infoSwitch;

    public TYCommonCell(Context context) {
        this(context, null);
    }

    public TYCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new SimpleDraweeView(context);
        icon.setVisibility(GONE);
        title = new TextView(context);
        info = new TextView(context);
        function = new FrameLayout(context);
        infoSwitch = new android.widget.Switch(context);
        infoSwitch.setVisibility(GONE);
        addView(icon, new LayoutParams(72, 72));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(info);
        addView(function);
        addView(infoSwitch);
    }

    public void setCornerRadius(float radius) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        setBackground(bg);
    }

    public void setInfoFunctionButton(View view) {
        function.removeAllViews();
        function.addView(view);
    }

    public void setOnInfoSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        infoSwitch.setVisibility(VISIBLE);
        infoSwitch.setOnCheckedChangeListener(listener);
    }

    public void setInfoSwitchChecked(boolean checked) {
        infoSwitch.setVisibility(VISIBLE);
        infoSwitch.setChecked(checked);
    }

    public boolean getInfoSwitchChecked() {
        return infoSwitch.isChecked();
    }

    public void setInfoText(String text) {
        info.setText(text);
    }

    public void setIcon(String url) {
        icon.setVisibility(VISIBLE);
        icon.setImageURI(url);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
