// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.edit.view;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import java.util.List;

public interface ISceneZigbeeView {
    void updateSceneTaskList(List<SceneTask> sucTasks, List<SceneTask> failTasks, String errorCode);

    void resetContentLayoutHeight(int height, int listHeight);

    void hideFailButton();
}
