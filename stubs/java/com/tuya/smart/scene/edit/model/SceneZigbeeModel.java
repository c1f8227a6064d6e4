// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.edit.model;

import android.content.Context;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Splits a zigbee retry result into the tasks that succeeded and those that failed. */
public class SceneZigbeeModel {
    private List<SceneTask> sucTasks = new ArrayList<>();
    private List<SceneTask> failTasks = new ArrayList<>();
    private String errorCode;

    public SceneZigbeeModel(Context context) {
    }

    @SuppressWarnings("unchecked")
    public List<SceneTask> getData(Map zigbeeTask) {
        Object suc = zigbeeTask.get("sucTasks");
        Object fail = zigbeeTask.get("failTasks");
        sucTasks = suc == null ? new ArrayList<>() : (List<SceneTask>) suc;
        failTasks = fail == null ? new ArrayList<>() : (List<SceneTask>) fail;
        Object code = zigbeeTask.get("errorCode");
        errorCode = code == null ? null : code.toString();
        List<SceneTask> all = new ArrayList<>(sucTasks);
        all.addAll(failTasks);
        return all;
    }

    public String getErrorCode() { return errorCode; }
    public List<SceneTask> getSucTasks() { return sucTasks; }
    public List<SceneTask> getFailTasks() { return failTasks; }

    public void onDestroy() {
    }
}
