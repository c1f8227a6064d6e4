/*
 * Callbacks the presenter uses to hand decoded home-screen results to the UI; only the websites
 * request has an error callback here, other failures are just toasted.
 */
package com.garvoto.homestead.home;

import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.bean.SysWebsitesBean;
import com.garvoto.homestead.home.bean.EstateListBean;
import com.garvoto.homestead.home.bean.HomeBean;

public interface HomeView extends IBaseView {
    /*获取首页所需数据*/
    void getUserSuccess(HomeBean bean);


    void getEstateListSuccess(EstateListBean data);

    void joinGroupSuccess();

    void getWebsitesSuccess(SysWebsitesBean bean);

    void getWebsitesError(String errorMsg);
}
