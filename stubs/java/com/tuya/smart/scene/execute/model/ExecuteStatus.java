// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.execute.model;

public enum ExecuteStatus {
    EXECUTE_PUSH_COMPLETE, EXECUTE_ALL_OFFLINE, EXECUTE_FAILED
}
