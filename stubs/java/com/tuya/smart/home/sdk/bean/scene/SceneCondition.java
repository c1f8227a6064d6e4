// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.home.sdk.bean.scene;

import java.io.Serializable;

public class SceneCondition implements Serializable {
    private int entityType;

    public int getEntityType() { return entityType; }
    public void setEntityType(int entityType) { this.entityType = entityType; }
}
