/*
 * Callbacks through which the presenter passes request results to the screen, each tagged with the
 * requestCode of the request.
 */
package com.garvoto.homestead.useless.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

/**
 * <br> ClassName:   UselessView
 * <br> Description: 闲置模块的视图层接口
 */
public interface UselessView extends IBaseView {
    void requestError(BaseBean baseBean, int requestCode);

    void requestError(String code, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}
