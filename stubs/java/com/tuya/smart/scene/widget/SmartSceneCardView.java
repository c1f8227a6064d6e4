// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.widget.interfaces.OnSmartClickListener;

/** An automation card: its name and an on/off switch. */
public class SmartSceneCardView extends LinearLayout {
    private final TextView name;
    private final android.widget.Switch enabled;
    private SmartSceneBeanWrapper data;
    private int position;
    private OnSmartClickListener listener;

    public SmartSceneCardView(Context context) {
        super(context);
        name = new TextView(context);
        enabled = new android.widget.Switch(context);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(enabled);
        setOnClickListener(v -> {
            if (listener != null && data != null) {
                listener.onItemClick(data.getSceneBean(), position);
            }
        });
        enabled.setOnClickListener(v -> {
            if (listener != null && data != null) {
                listener.onSmartSwitchClick(enabled.isChecked() ? 1 : 0, data.getSceneBean(), position);
            }
        });
    }

    public void setData(SmartSceneBeanWrapper wrapper, int position) {
        data = wrapper;
        this.position = position;
        SmartSceneBean scene = wrapper.getSceneBean();
        name.setText(scene != null ? scene.getName() : wrapper.getText());
        enabled.setChecked(scene != null && scene.isEnabled());
    }

    public void setOnSmartClickListener(OnSmartClickListener listener) {
        this.listener = listener;
    }
}
