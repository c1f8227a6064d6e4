/*
 * Holds one unit gate of the FanDa door system, its id and unit name, behind plain getters and
 * setters.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * A unit gate of the FanDa door system.
 */
public class FanDaUnitGuardListBean implements Serializable {
    private int id;
    private String unit_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
