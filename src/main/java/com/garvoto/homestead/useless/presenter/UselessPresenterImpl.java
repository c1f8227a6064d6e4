/*
 * Implements the idle-goods presenter by handing every request straight to a UselessModuleImpl
 * built in the constructor, passing itself as the last argument of each module call. The three
 * callback overrides first run the base class handling and then forward the same bean or message
 * and request code to the view. The view therefore tells results apart only by requestCode.
 */
package com.garvoto.homestead.useless.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.useless.module.UselessModule;
import com.garvoto.homestead.useless.module.UselessModuleImpl;
import com.garvoto.homestead.useless.view.UselessView;

import java.util.List;

import rx.Subscription;

public class UselessPresenterImpl extends BasePresenterImpl<UselessView> implements UselessPresenter{
    /**
     * Created once per presenter and shared by all request methods; it is never replaced.
     */
    private UselessModule module;
    public UselessPresenterImpl(UselessView mView) {
        super(mView);
        module = new UselessModuleImpl();
    }

    /**
     * String errors also show a toast with the message before the view hears of them; the null
     * check skips forwarding when no view is held.
     */
    @Override
    public void requestError(String error, int requestCode) {
        super.requestError(error, requestCode);
        UIUtils.showToast("请求失败：" + error);
        if (view != null) {
            view.requestError(error, requestCode);
        }
    }

    /**
     * Unlike the string overload, no toast is shown here, and the bean is passed on unchanged.
     */
    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if (view != null) {
            view.requestError(baseBean, requestCode);
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        if (view != null) {
            view.requestSuccess(baseBean, requestCode);
        }
    }

    @Override
    public void queryGoodsList(String cid, String typeArray, int page, int pageSize) {
        module.queryGoodsList(cid, typeArray, page, pageSize, this);
    }

    @Override
    public void queryUselessGoodsCommentList(String id, String userId) {
        module.queryGoodsCommentList(id, userId, this);
    }

    @Override
    public void publishGoodsCommentList(String id, String userId, String content, String parentId) {
        module.publishGoodsCommentList(id, userId, content, parentId, this);
    }

    @Override
    public void uploadImages(List<LocalMedia> images) {
        module.uploadImages(images, this);
    }

    /**
     * This is the only request that returns its Subscription, so the caller can unsubscribe it,
     * for example when the tag list is no longer wanted.
     */
    @Override
    public Subscription requestTags(String type) {
        return module.requestTags(type, this);
    }

    @Override
    public void publishGoods(String userId, String title, List<String> files, String tags, int typeId, double lon, double lat, String position) {
        module.publishGoods(userId, title, files, tags, typeId, lon, lat, position, this);
    }

    @Override
    public void updateGoods(String userId, int id, String title, List<String> files, String tags, int typeId, double lon, double lat, String position) {
        module.updateGoods(userId, id, title, files, tags, typeId, lon, lat, position, this);
    }

    @Override
    public void deleteGoods(String type, int id) {
        module.deleteGoods(type, id, this);
    }

    @Override
    public void mineGoods(String userId, int page, int pageSize) {
        module.mineGoods(userId, page, pageSize, this);
    }
}
