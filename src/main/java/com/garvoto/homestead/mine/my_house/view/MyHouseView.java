/*
 * Callbacks the property screen receives: success or failure results tagged with the request code
 * that produced them.
 */
package com.garvoto.homestead.mine.my_house.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface MyHouseView extends IBaseView {

    void requestError(BaseBean baseBean, int requestCode);

    void requestError(String errorInfo, int requestCode);

    void requestSuccess(BaseBean baseBean, int requestCode);
}
