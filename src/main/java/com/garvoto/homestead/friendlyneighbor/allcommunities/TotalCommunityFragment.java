/*
 * Community list fragment whose only own code returns 0 from initCommunityNo; all other behaviour
 * comes from BaseCommunityFragment.
 */
package com.garvoto.homestead.friendlyneighbor.allcommunities;

import com.meituan.robust.ChangeQuickRedirect;
import com.garvoto.homestead.friendlyneighbor.mycommunity.BaseCommunityFragment;

/**
 * 新的全部社区
 */
public class TotalCommunityFragment extends BaseCommunityFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int initCommunityNo() {
        return 0;
    }
}
