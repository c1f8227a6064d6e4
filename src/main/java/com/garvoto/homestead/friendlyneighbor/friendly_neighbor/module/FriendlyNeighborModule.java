package com.garvoto.homestead.friendlyneighbor.friendly_neighbor.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Model layer for the neighbour feed; each call returns the Subscription of its request.
 */
public interface FriendlyNeighborModule {
    //获取朋友圈消息小红点
    Subscription getDynamicMsg(String token,IBaseRequestCallBack iBaseRequestCallBack);
}
