// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.network.audit.api;

public abstract class AbsLoadDomainListService {
    public abstract void loginSuccess(IDomainListLoadCallback callback);
}
