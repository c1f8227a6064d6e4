// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.commonbiz.relation.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.commonbiz.relation.api.observer.OnRelationChangeObserver;

public abstract class AbsRelationService extends MicroService {
    public abstract long getCurrentGid();

    public abstract String getCurrentName();

    public abstract void registerRelationShiftObserver(OnRelationChangeObserver observer);

    public abstract void unregisterRelationShiftObserver(OnRelationChangeObserver observer);
}
