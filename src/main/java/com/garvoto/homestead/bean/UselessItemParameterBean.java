/*
 * Holds one key and value pair as a plain serializable bean; neither setter checks its input, so
 * either field may be null.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * One key and value of a second-hand item's details.
 */
public class UselessItemParameterBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
