// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.jsbridge.utils;

import com.tuya.smart.jsbridge.data.WhiteListData;

public final class WhiteListDataManageUtils {
    private static WhiteListData data;

    public static void updateWhiteListData(WhiteListData whiteListData) {
        data = whiteListData;
    }

    public static WhiteListData getWhiteListData() {
        return data;
    }
}
