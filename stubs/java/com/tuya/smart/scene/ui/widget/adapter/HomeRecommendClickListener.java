// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.adapter;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface HomeRecommendClickListener {
    void onItemClick(SmartSceneBean scene, int position);

    void onDeleteClick(SmartSceneBean scene, int position);
}
