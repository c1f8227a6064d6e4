package com.garvoto.homestead.communityactivities.singlechatdetail;

import com.garvoto.homestead.bean.RYUserInfo;

/**
 * The contact shown on a single-chat detail page: the same reply as the chat's user info.
 */
public class SingleDetailBean extends RYUserInfo {
}
