package com.garvoto.homestead.friendlyneighbor.friendly_neighbor.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

/**
 * Errors arrive in two shapes, a raw response string or a parsed BaseBean. requestCode tells which
 * request they belong to, for example 48 for the unread check.
 */
public interface FriendlyNeighborView extends IBaseView {
    /**
     * 请求错误
     *
     * @param response response
     * @param requestCode 请求码
     */
    void requestError(String response, int requestCode);

    /**
     * 请求错误
     *
     * @param baseBean baseBean
     * @param requestCode 请求码
     */
    void requestError(BaseBean baseBean, int requestCode);

    /**
     * 请求成功
     *
     * @param baseBean    result
     * @param requestCode 请求码
     */
    void requestSuccess(BaseBean baseBean, int requestCode);
}
