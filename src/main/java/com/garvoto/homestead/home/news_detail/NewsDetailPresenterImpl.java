/*
 * Connects a news detail view to NewsDetailModuleImpl. Requests go out with this presenter as the
 * callback. Replies tagged 34 are converted to a NewsDetailBean and passed to the view's
 * getUserSuccess, and every error is shown as a toast.
 */
package com.garvoto.homestead.home.news_detail;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;

public class NewsDetailPresenterImpl extends BasePresenterImpl<NewsDetailView> implements NewsDetailPresenter {

    private NewsDetailModule module;

    public NewsDetailPresenterImpl(NewsDetailView view){
        super(view);
        module = new NewsDetailModuleImpl();
    }

    @Override
    public void getNewsDetail(String token,String id) {
        module.getNewsDetail(token,id,this);
    }

    @Override
    public void requestSuccess(BaseBean data, int tag) {
        super.requestSuccess(data, tag);

        if(tag == 34){
            // The payload is converted even when the view is gone; only the delivery to the view
            // is skipped.
            final NewsDetailBean diseaseLabelsBean = data.getData(NewsDetailBean.class);
            if(view != null){
                view.getUserSuccess(diseaseLabelsBean);
            }
        }
    }

    @Override
    public void requestError(String errorMsg, int tag) {
        super.requestError(errorMsg, tag);

        // Errors are not passed to the view, so the screen only learns of a failure through this
        // toast.
        UIUtils.showToast(errorMsg);
    }
}
