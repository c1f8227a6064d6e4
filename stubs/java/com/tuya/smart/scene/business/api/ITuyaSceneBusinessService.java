// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.business.api;

import android.app.Activity;
import android.os.Bundle;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

/** The scene editor is Tuya's own page: adding and editing go through the router. */
public class ITuyaSceneBusinessService extends MicroService {
    public void addScene(Activity activity, long homeId, int requestCode) {
        Bundle params = new Bundle();
        params.putLong("homeId", homeId);
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "scene_action_add", params).setRequestCode(requestCode));
    }

    public void editScene(Activity activity, long homeId, SceneBean scene, int requestCode) {
        Bundle params = new Bundle();
        params.putLong("homeId", homeId);
        params.putString("sceneId", scene.getId());
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "scene_action_edit", params).setRequestCode(requestCode));
    }
}
