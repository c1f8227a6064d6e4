// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.network.audit.api;

public interface IDomainListLoadCallback {
    void onFinish();
}
