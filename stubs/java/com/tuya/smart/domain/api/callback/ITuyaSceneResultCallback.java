// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.domain.api.callback;

public interface ITuyaSceneResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
