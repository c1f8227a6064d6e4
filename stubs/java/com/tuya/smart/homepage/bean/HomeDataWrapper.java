// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.bean;

import androidx.fragment.app.FragmentActivity;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeDataWrapper {
    private final FragmentActivity activity;
    private String errMsg;
    private String errCode;
    private HomeBean homeBean;

    public HomeDataWrapper(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() { return activity; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public HomeBean getHomeBean() { return homeBean; }
    public void setHomeBean(HomeBean homeBean) { this.homeBean = homeBean; }
}
