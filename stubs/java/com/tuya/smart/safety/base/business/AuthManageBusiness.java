// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.safety.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.CloudProjectBean;
import java.util.ArrayList;

public class AuthManageBusiness extends Business {
    public void requestCappList(ResultListener<ArrayList<CloudProjectBean>> listener) {
        asyncArrayList(new ApiParams("tuya.m.user.capp.list", "1.0"), CloudProjectBean.class, listener);
    }

    public void unBindCapp(ResultListener<Boolean> listener, String cappId, String uid) {
        asyncRequest(new ApiParams("tuya.m.user.capp.unbind", "1.0"), Boolean.class, listener);
    }
}
