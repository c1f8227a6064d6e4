// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.tangram.api;

public class ValueChangeEvent<T> {
    private final T newValue;

    public ValueChangeEvent(T newValue) {
        this.newValue = newValue;
    }

    public T getNewValue() {
        return newValue;
    }
}
