/*
 * Declares the idle-goods operations: searching goods, reading and posting comments, uploading
 * images, looking up tags, publishing, updating and deleting goods, and listing one's own goods.
 * Each operation reports its outcome through the IBaseRequestCallBack it receives and returns an
 * RxJava Subscription for the pending request.
 */
package com.garvoto.homestead.useless.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import rx.Subscription;

/**
 * No method returns response data directly; results arrive only through the callback, and the
 * returned Subscription is what a caller unsubscribes to drop a request still in flight. Page and
 * limit are plain ints, and no range is enforced at this level.
 */
public interface UselessModule {
    /**
     * 查询商品信息列表
     * @param keywords 关键字
     */
    Subscription queryGoodsList(String token, String keywords, int page, int limit, IBaseRequestCallBack callBack);

    /**
     * 获取商品评论列表
     * @param goodsId 商品ID
     */
    Subscription queryGoodsCommentList(String token,String goodsId, IBaseRequestCallBack callBack);

    /**
     * 发表评论
     * @param goodsId 商品ID
     */
    Subscription publishGoodsCommentList(String token,String goodsId,String content,String parentId, IBaseRequestCallBack callBack);

    /**
     * 批量上传图片
     * @param localMediaList 图片列表
     */
    Subscription uploadImages(List<LocalMedia> localMediaList, IBaseRequestCallBack callBack);

    /**
     * 搜索商品标签
     * @param keyword 关键字
     */
    Subscription requestTags(String keyword, IBaseRequestCallBack callBack);

    /**
     * 发闲置
     */
    Subscription publishGoods(String token, String description, List<String> mediaList, String price, int communityId, double longitude,double latitude, String tags, IBaseRequestCallBack callBack);

    /**
     * 更新商品
     */ Subscription updateGoods(String token,int idleGoodsId,String description, List<String> mediaList, String price, int communityId, double longitude,double latitude, String tags, IBaseRequestCallBack callBack);

    /**
     * 删除闲置
     */
    Subscription deleteGoods(String token, int idleGoodsId, IBaseRequestCallBack callBack);

    /**
     * 我的闲置列表
     */
    Subscription mineGoods(String token, int page, int limit, IBaseRequestCallBack callBack);
}
