// Stand-in for SmartRefreshLayout 1.x's util.SmartUtil (1.x is not served): hands on to the served
// 2.0.5 SmartUtil.
package com.scwang.smartrefresh.layout.util;

public class SmartUtil {
    public static int dp2px(float dp) {
        return com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(dp);
    }

    public static float px2dp(int px) {
        return com.scwang.smart.refresh.layout.util.SmartUtil.px2dp(px);
    }
}
