// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.widget.interfaces.OnManualClickListener;

/** A tap-to-run scene card: its name; a tap runs the item click. */
public class ManualSceneCardView extends LinearLayout {
    private final TextView name;
    private SmartSceneBeanWrapper data;
    private OnManualClickListener listener;

    public ManualSceneCardView(Context context) {
        super(context);
        name = new TextView(context);
        addView(name);
        setOnClickListener(v -> {
            if (listener != null && data != null) {
                listener.onItemClick(data.getSceneBean(), data.getPosition());
            }
        });
    }

    public void setData(SmartSceneBeanWrapper wrapper) {
        data = wrapper;
        name.setText(wrapper.getSceneBean() != null ? wrapper.getSceneBean().getName() : wrapper.getText());
    }

    public void setOnManualClickListener(OnManualClickListener listener) {
        this.listener = listener;
    }
}
