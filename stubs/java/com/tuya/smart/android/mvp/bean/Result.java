// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.mvp.bean;

public class Result {
    private Object obj;
    private String errorCode;
    private String error;

    public Result() {
    }

    public Result(Object obj) {
        this.obj = obj;
    }

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public Object getObj() { return obj; }
    public String getErrorCode() { return errorCode; }
    public String getError() { return error; }
}
