// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsBizBundleFamilyService extends MicroService {
    public abstract void shiftCurrentFamily(long homeId, String homeName);

    public abstract long getCurrentHomeId();
}
