// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

public class ConditionExtraInfo implements Serializable {
    private String members;
    private String geotitle;

    public String getMembers() { return members; }
    public void setMembers(String members) { this.members = members; }
    public String getGeotitle() { return geotitle; }
    public void setGeotitle(String geotitle) { this.geotitle = geotitle; }
}
