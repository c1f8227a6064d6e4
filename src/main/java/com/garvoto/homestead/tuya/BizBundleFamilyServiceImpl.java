package com.garvoto.homestead.tuya;

import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

/**
 * The app's family service for the Tuya bundles: it keeps the home that HomeFragment makes current,
 * which SceneFragment and the device activator read back.
 */
public class BizBundleFamilyServiceImpl extends AbsBizBundleFamilyService {
    private volatile long currentHomeId;
    private volatile String currentHomeName;

    @Override
    public void shiftCurrentFamily(long homeId, String homeName) {
        currentHomeId = homeId;
        currentHomeName = homeName;
    }

    @Override
    public long getCurrentHomeId() {
        return currentHomeId;
    }

    public String getCurrentHomeName() {
        return currentHomeName;
    }
}
