/*
 * Connects MyHouseView to MyHouseModuleImpl. The view calls queryHouseList or switchHouse, and the
 * presenter hands itself to the module as the request callback. Results come back through the
 * three request methods, which first run the BasePresenterImpl handling and then forward to the
 * view.
 */
package com.garvoto.homestead.mine.my_house.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.mine.my_house.module.MyHouseModule;
import com.garvoto.homestead.mine.my_house.module.MyHouseModuleImpl;
import com.garvoto.homestead.mine.my_house.view.MyHouseView;

public class MyHousePresenterImpl
        extends BasePresenterImpl<MyHouseView>
        implements MyHousePresenter {
    private MyHouseModule module;

    public MyHousePresenterImpl(MyHouseView view) {
        super(view);
        // The module is fixed at construction, so every request from this presenter goes through
        // MyHouseModuleImpl.
        module = new MyHouseModuleImpl();
    }

    @Override
    public void requestError(String info, int requestCode) {
        super.requestError(info, requestCode);
        // A result is forwarded only while the view is non-null; with no view it is handled by the
        // superclass alone and dropped.
        if( view != null)
            view.requestError(info, requestCode);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if( view != null)
            view.requestError(baseBean, requestCode);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        if( view != null)
            view.requestSuccess(baseBean, requestCode);
    }

    @Override
    public void queryHouseList(String token) {
        // Passing this as the callback routes the module's results into the requestSuccess and
        // requestError overrides above.
        module.queryHouseList(token, this);
    }

    @Override
    public void switchHouse(String token, int estateId) {
        module.switchHouse(token, estateId, this);
    }
}
