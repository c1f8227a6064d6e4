package com.garvoto.homestead.friendlyneighbor.mycommunity;

import com.garvoto.homestead.AppUtils;

public class SelfCommunityFragment extends BaseCommunityFragment {
    @Override
    public int initCommunityNo() {
        // If any link in this chain is null, this throws a NullPointerException.
        int communityNo = AppUtils.getUserBean().getEstate().getCommunity().getId();
        return communityNo;
    }
}
