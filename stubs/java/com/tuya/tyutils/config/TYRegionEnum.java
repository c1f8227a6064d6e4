// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.tyutils.config;

public enum TYRegionEnum {
    FULL("full");

    private final String value;

    TYRegionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
