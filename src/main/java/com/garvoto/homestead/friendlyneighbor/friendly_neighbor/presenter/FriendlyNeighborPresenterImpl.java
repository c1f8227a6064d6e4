package com.garvoto.homestead.friendlyneighbor.friendly_neighbor.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.module.FriendlyNeighborModule;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.module.FriendlyNeighborModuleImpl;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.view.FriendlyNeighborView;

/**
 * Lets the base class handle each result first, then forwards it to the view. The view may be
 * null, so every forward is guarded.
 */
public class FriendlyNeighborPresenterImpl extends BasePresenterImpl<FriendlyNeighborView> implements FriendlyNeighborPresenter {

    private FriendlyNeighborModule module;

    public FriendlyNeighborPresenterImpl(FriendlyNeighborView view) {
        super(view);
        // Each presenter creates and owns its own module instance.
        module = new FriendlyNeighborModuleImpl();
    }

    /**
     * 请求错误
     *
     * @param response response
     * @param requestCode 请求码
     */
    @Override
    public void requestError(String response, int requestCode) {
        super.requestError(response, requestCode);
        if (view != null)
            view.requestError(response, requestCode);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if (view != null)
            view.requestError(baseBean, requestCode);
    }

    /**
     * 请求成功
     *
     * @param baseBean    result
     * @param requestCode 请求码
     */
    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        if (view != null) {
            view.requestSuccess(baseBean, requestCode);
        }
    }

    @Override
    public void getDynamicMsg(String token) {
        // The presenter itself is the callback, so results arrive in the overrides above.
        module.getDynamicMsg(token,this);
    }

}
