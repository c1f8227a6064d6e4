// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.safety.base.model;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.CloudProjectBean;
import java.util.ArrayList;

public interface ICloudProjectModel {
    void getCloudProjectList(Business.ResultListener<ArrayList<CloudProjectBean>> listener);

    void sendUnbind(Business.ResultListener<Boolean> listener, String cappId);

    void onDestroy();
}
