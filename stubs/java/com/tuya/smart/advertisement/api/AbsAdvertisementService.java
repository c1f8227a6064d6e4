// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.advertisement.api;

import android.content.Context;
import android.view.View;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsAdvertisementService extends MicroService {
    public abstract View getADBannerView(Context context, String position);
}
