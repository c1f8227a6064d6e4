package com.garvoto.homestead.friendlyneighbor.friendly_neighbor.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface FriendlyNeighborPresenter extends IBasePresenter{
    /**
     * The result comes back through this presenter's request callbacks with code 48.
     */
    void getDynamicMsg(String token);
}
