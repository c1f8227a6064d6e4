// Stand-in for Tuya's device activator SDK: pairing is Tuya's own page, so it answers through the app's RouteEventListener.
package com.tuya.smart.activator.relation.api;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

public class ActivatorRelation {
    /** The current home of the family service, 0 when there is none. */
    public long getRelationId() {
        AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        return service == null ? 0L : service.getCurrentHomeId();
    }
}
