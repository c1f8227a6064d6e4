/*
 * Builds and installs the pre-condition list of the scene currently being edited, which it reads
 * from SceneDataModelManager. Every write replaces the whole list with a single-element list, so a
 * scene edited here carries at most one pre-condition. getDefaultPreCondition supplies the all-day
 * time check used for new scenes.
 */
package com.tuya.smart.scene.base.manager;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ScenePreConditionManager {
    private static class SingleInstance {
        private static final ScenePreConditionManager INSTANCE = new ScenePreConditionManager();
    }

    public static ScenePreConditionManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Writes only when the scene being edited has the given id. If no scene is being edited, or
     * the ids differ, the call does nothing.
     */
    public void scenePreConditionUpdate(String id, PreCondition preCondition) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(sceneBean.getId(), id)) {
            List<PreCondition> preConditions = new ArrayList<>();
            preConditions.add(preCondition);
            sceneBean.setPreConditions(preConditions);
        }
    }

    /**
     * Assumes a scene is being edited: a null edit bean makes setPreConditions throw
     * NullPointerException.
     */
    public List<PreCondition> scenePreCondtionCreate() {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        PreCondition preCondition = getDefaultPreCondition();
        List<PreCondition> preConditions = new ArrayList<>();
        preConditions.add(preCondition);
        sceneBean.setPreConditions(preConditions);
        return preConditions;
    }

    /**
     * A whole-day timeCheck from 00:00 to 23:59 with empty city fields, stamped with the device's
     * default time zone id at the moment of the call.
     */
    public PreCondition getDefaultPreCondition() {
        PreCondition sceneCondition = new PreCondition();
        PreConditionExpr expr = new PreConditionExpr();
        expr.setCityName("");
        expr.setCityId("");
        expr.setStart("00:00");
        expr.setEnd("23:59");
        expr.setLoops("1111111");
        expr.setTimeInterval("allDay");
        sceneCondition.setCondType("timeCheck");
        expr.setTimeZoneId(TimeZone.getDefault().getID());
        sceneCondition.setExpr(expr);
        return sceneCondition;
    }

}
