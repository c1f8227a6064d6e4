// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.manager;

import android.content.Context;
import android.os.Bundle;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public class SceneClickExecuteManager {
    private static final SceneClickExecuteManager INSTANCE = new SceneClickExecuteManager();

    public static SceneClickExecuteManager getInstance() {
        return INSTANCE;
    }

    public void showExecuteDialog(Context context, SmartSceneBean scene) {
        new android.app.AlertDialog.Builder(context).setMessage(scene.getName())
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The scene editor is Tuya's own page: it goes through the router. */
    public void gotoEditManualScene(Context context, SmartSceneBean scene, boolean isNew) {
        SceneCacheDataManager.getInstance().setCurEditSmartSceneBean(scene);
        Bundle params = new Bundle();
        params.putString("sceneId", scene.getId());
        params.putBoolean("isNew", isNew);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "scene_edit", params));
    }
}
