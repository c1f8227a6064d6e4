/*
 * Passes view calls to the module with itself as the callback, then maps results back to the view.
 * Request code 117 parses BeanUploadImage and calls uploadImageSuccess, and 100 calls
 * addActivitiesSuccess. Any error message is shown as a toast.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

import java.io.File;
import java.util.List;

/**
 *   创建活动
 */
public class AddActivitiesPresenterImpl extends BasePresenterImpl<AddActivitiesView> implements AddActivitiesActivityPresenter {
    private AddActivitiesModule module = new AddActivitiesModuleImpl();

    public AddActivitiesPresenterImpl(AddActivitiesView view) {
        super(view);
    }

    @Override
    public void addActivities(String token, String community_no, String title, String notice, String cover_iamge,boolean popularize, boolean is_real_name) {
        module.addActivities(token, community_no,title,notice,cover_iamge,popularize,is_real_name, this);
    }

    @Override
    public void uploadImage(List<File> files) {
        module.uploadImage(files, this);
    }

    @Override
    public void requestSuccess(BaseBean baeBean, int type) {
        // Base handling runs first, then dispatch on the request code set in the module.
        super.requestSuccess(baeBean, type);
        switch (type) {
            case 117:  //上传图片
                BeanUploadImage beanUploadImage = baeBean.getData(BeanUploadImage.class);
                // Skips the callback when no view is attached, since the response arrives later.
                if (view != null) {
                    view.uploadImageSuccess(beanUploadImage);
                }
                break;

            case 100:  //添加活动
                if (view != null) {
                    view.addActivitiesSuccess();
                }
                break;

        }
    }

    @Override
    public void requestError(String msg, int requestCode) {
        super.requestError(msg, requestCode);
        // The same toast covers both requests, after the base class has handled the error.
        UIUtils.showToast(msg);
    }
}
