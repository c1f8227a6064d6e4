// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.list.ui.listener;

import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import java.util.List;

public interface ISceneListView {
    void loadFinish();

    void refreshData(List<SmartSceneBeanWrapper> data, boolean normal);
}
