// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.tangram.api;

public interface ValueChanged<T> {
    void onChanged(ValueChangeEvent<T> event);
}
