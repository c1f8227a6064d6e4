// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.map;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsAmapService extends MicroService {
}
