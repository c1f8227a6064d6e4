// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.widget.interfaces;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface OnSmartClickListener {
    void onItemClick(SmartSceneBean scene, int position);

    void onAddEditClick(SmartSceneBean scene, int position);

    void onEditClick(SmartSceneBean scene, int position);

    void onSmartSwitchClick(int isEnable, SmartSceneBean scene, int position);
}
