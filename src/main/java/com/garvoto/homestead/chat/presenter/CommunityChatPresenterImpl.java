/*
 * Relays the chat view's requests to a CommunityChatModuleImpl and passes itself as the callback.
 * When a success or error comes back, it first runs the BasePresenterImpl handler through super.
 * It then forwards the result to the view only if the view reference is not null.
 */
package com.garvoto.homestead.chat.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.chat.module.CommunityChatModule;
import com.garvoto.homestead.chat.module.CommunityChatModuleImpl;
import com.garvoto.homestead.chat.view.CommunityChatView;

import java.util.List;

public class CommunityChatPresenterImpl extends BasePresenterImpl<CommunityChatView> implements CommunityChatPresenter {
    private CommunityChatModule module;
    public CommunityChatPresenterImpl(CommunityChatView view) {
        super(view);
        // The module is only ever assigned here, so every request from this presenter goes through
        // the same instance.
        this.module=new CommunityChatModuleImpl();
    }

    /**
     * 请求失败默认处理操作
     *
     * @param msg         错误信息
     * @param requestCode 请求码
     */
    @Override
    public void requestError(String msg, int requestCode) {
        // The base handler runs before the view is told about the error. A null view just drops
        // the forward instead of failing.
        super.requestError(msg, requestCode);
        if(view!=null){
            view.requestError(msg,requestCode);
        }
    }

    /**
     * 请求失败默认处理操作
     *
     * @param baseBean    基础返回实体
     * @param requestCode 请求码
     */
    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if(view!=null){
            view.requestError(baseBean,requestCode);
        }
    }

    /**
     * 请求成功默认处理操作
     *
     * @param bean        基础返回实体
     * @param requestCode 请求码
     */
    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        super.requestSuccess(bean, requestCode);
        if(view!=null){
            view.requestSuccess(bean,requestCode);
        }
    }

    @Override
    public void getServiceList(String access_token, int community_id) {
        // None of the request methods returns a result. The outcome arrives later through
        // requestSuccess or requestError on the main thread.
        module.getServiceList(access_token , community_id, this);
    }

    @Override
    public void uploadImage(String imagePath) {
        module.uploadImage(imagePath , this);
    }

    @Override
    public void uploadImages(List<LocalMedia> selectList) {
        module.uploadImages(selectList , this);
    }

    @Override
    public void publishContent(String access_token, String content, List<String> path) {
        module.publishContent(access_token, content, path, this);
    }
}
