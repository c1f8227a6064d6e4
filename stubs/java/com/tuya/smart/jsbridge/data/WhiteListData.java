// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.jsbridge.data;

import java.util.List;

public class WhiteListData {
    public List<String> hosts;
}
