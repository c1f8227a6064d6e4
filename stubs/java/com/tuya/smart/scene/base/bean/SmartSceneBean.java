// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.bean;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import java.io.Serializable;
import java.util.List;

public class SmartSceneBean implements Serializable {
    private String id;
    private String name;
    private String code;
    private String background;
    private String coverColor;
    private String coverIcon;
    private String hotCount;
    private double recomCoefficient;
    private boolean enabled;
    private boolean top;
    private boolean boundForPanel;
    private boolean newLocalScene;
    private boolean localLinkage;
    private boolean collected;
    private int matchType;
    private List<SceneTask> actions;
    private List<SceneCondition> conditions;
    private List<PreCondition> preConditions;

    public SmartSceneBean() {
    }

    public SmartSceneBean(SceneBean scene) {
        id = scene.getId();
        name = scene.getName();
        code = scene.getCode();
        background = scene.getBackground();
        coverColor = scene.getDisplayColor();
        coverIcon = scene.getCoverIcon();
        hotCount = scene.getHotCount();
        enabled = scene.isEnabled();
        top = scene.isStickyOnTop();
        boundForPanel = scene.isBoundForPanel();
        newLocalScene = scene.isNewLocalScene();
        localLinkage = scene.isLocalLinkage();
        matchType = scene.getMatchType();
        actions = scene.getActions();
        conditions = scene.getConditions();
        preConditions = scene.getPreConditions();
    }

    /** A tap-to-run scene has no condition, or only the "click to run" one (entity type 99). */
    public boolean isManual() {
        return conditions == null || conditions.isEmpty()
                || (conditions.size() == 1 && conditions.get(0).getEntityType() == 99);
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public String getBackground() { return background; }
    public String getCoverColor() { return coverColor; }
    public String getCoverIcon() { return coverIcon; }
    public String getHotCount() { return hotCount; }
    public double getRecomCoefficient() { return recomCoefficient; }
    public boolean isEnabled() { return enabled; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public boolean isBoundForPanel() { return boundForPanel; }
    public boolean isNewLocalScene() { return newLocalScene; }
    public boolean isLocalLinkage() { return localLinkage; }
    public boolean isCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    public int getMatchType() { return matchType; }
    public List<SceneTask> getActions() { return actions; }
    public void setActions(List<SceneTask> actions) { this.actions = actions; }
    public List<SceneCondition> getConditions() { return conditions; }
    public void setConditions(List<SceneCondition> conditions) { this.conditions = conditions; }
    public List<PreCondition> getPreConditions() { return preConditions; }
    public void setPreConditions(List<PreCondition> preConditions) { this.preConditions = preConditions; }
}
