// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.execute;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.scene.execute.model.ExecuteStatus;
import com.tuya.smart.statapi.StatService;
import java.util.HashMap;
import java.util.Map;

public final class ExecuteAnalysisUtil {
    public static void analysisExecuteStatus(String sceneId, ExecuteStatus status) {
        StatService stat = MicroServiceManager.getInstance().findServiceByInterface(StatService.class.getName());
        if (stat != null) {
            Map<String, String> params = new HashMap<>();
            params.put("sceneId", sceneId);
            params.put("status", status.name());
            stat.event("scene_execute_status", params);
        }
    }
}
