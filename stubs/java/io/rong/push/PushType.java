// Stand-in for RongCloud Push's PushType (IM SDK, not served by any registry): the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO
}
