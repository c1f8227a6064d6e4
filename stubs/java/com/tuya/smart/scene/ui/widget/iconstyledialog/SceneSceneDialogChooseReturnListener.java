// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.iconstyledialog;

import java.util.Map;

public interface SceneSceneDialogChooseReturnListener {
    void onChange(Map<Integer, String> modeResult);
}
