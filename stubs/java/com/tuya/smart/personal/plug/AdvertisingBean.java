// Stand-in for Tuya's personal-centre, login and account-safety bundles.
package com.tuya.smart.personal.plug;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class AdvertisingBean implements IUIItemBean {
}
