// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.model.log;

public class ExecuteLogDetail {
    private String actionEntityId;
    private String actionEntityUrl;
    private String actionExecutor;

    public String getActionEntityId() { return actionEntityId; }
    public void setActionEntityId(String actionEntityId) { this.actionEntityId = actionEntityId; }
    public String getActionEntityUrl() { return actionEntityUrl; }
    public void setActionEntityUrl(String actionEntityUrl) { this.actionEntityUrl = actionEntityUrl; }
    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }
}
