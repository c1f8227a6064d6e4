/*
 * Passes each view request to a HomeModuleImpl with itself as the callback, then turns replies
 * back into view calls by request code. A success with code 30, 35 or 39 is decoded into the
 * matching bean, while 103 only signals that joining succeeded. Every error is shown as a toast,
 * and only code 39 also reaches the view. Each view call is skipped when view is null.
 */
package com.garvoto.homestead.home;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.bean.SysWebsitesBean;
import com.garvoto.homestead.home.bean.EstateListBean;
import com.garvoto.homestead.home.bean.HomeBean;

public class HomePresenterImpl extends BasePresenterImpl<HomeView> implements HomePresenter{
    private HomeModule module;

    public HomePresenterImpl(HomeView homeView) {
        super(homeView);
        module = new HomeModuleImpl();
    }

    @Override
    public void getUser(String account) {
        module.getHomeData(account,this);
    }

    /*获取用户关联的房产小区*/
    @Override
    public void getEstateList(String token) {
        module.getEstateList(token,this);
    }

    @Override
    public void joinTheActivity(int id) {
        module.joinTheActivity(id, this);
    }

    @Override
    public void getWebsites(int communityId) {
        module.getWebsites(communityId, this);
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        super.requestSuccess(result, requestCode);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        // Codes not listed here, such as a reply arriving with an unknown code, fall through and
        // nothing reaches the view.
        switch (requestCode){

            case 30: {//首页数据
                HomeBean homeBean = baseBean.getData(HomeBean.class);
                if(view!=null) view.getUserSuccess(homeBean);
                break;
            }
            case 35:{
                EstateListBean estateListBean = baseBean.getData(EstateListBean.class);
                if(view!=null) view.getEstateListSuccess(estateListBean);
                break;
            }
            case 39:{
                SysWebsitesBean sysWebsitesBean = baseBean.getData(SysWebsitesBean.class);
                if(view!=null) view.getWebsitesSuccess(sysWebsitesBean);
                break;
            }
            case 103:{
                if(view!=null) view.joinGroupSuccess();
                break;
            }
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);
        // The error is forwarded to the view only for the websites request; every code, including
        // 39, still gets the toast below.
        switch (requestCode){
            case 39:{
                if(view!=null) view.getWebsitesError(errorMsg);
                break;
            }
            default:break;
        }
        UIUtils.showToast(errorMsg);
    }
}
