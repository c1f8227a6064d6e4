package com.garvoto.homestead.useless.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import rx.Subscription;

/**
 * <br> ClassName:   UselessPresenter
 * <br> Description: 闲置模块的控制层接口
 */
public interface UselessPresenter extends IBasePresenter {

    /**
     * 获取闲置列表的信息
     * @param cid 小区id
     * @param typeArray 筛选类型
     * @param page 页面
     * @param pageSize 页面内数据的大小
     */
    void queryGoodsList(String cid, String typeArray, int page, int pageSize);

    /**
     * 查询闲置的评论列表
     * @param id 闲置详情的id
     * @param userId 用户id
     */
    void queryUselessGoodsCommentList(String id, String userId);

    /**
     * 发布一条评论信息
     * @param id 闲置详情的id
     * @param userId 用户id
     * @param content 内容
     * @param parentId 回复的评论id
     */
    void publishGoodsCommentList(String id, String userId, String content, String parentId);

    /**
     *  上传图片
     */
    void uploadImages(List<LocalMedia> images);

    /**
     * 请求标签
     * @param type 类型
     */
    Subscription requestTags(String type);

    /**
     * 发布一条信息
     * @param userId 用户id
     * @param title 标题
     * @param files 文件
     * @param tags 标签
     * @param typeId 类型
     * @param lon 经度
     * @param lat 纬度
     * @param position 位置
     */
    void publishGoods(String userId, String title, List<String> files, String tags,
                      int typeId, double lon, double lat, String position);

    /**
     * 编辑信息
     * @param userId 用户id
     * @param id 信息id
     * @param title 标题
     * @param files 图片列表
     * @param tags 标签
     * @param typeId 类型
     * @param lon 经度
     * @param lat 纬度
     * @param position 位置
     */
    void updateGoods(String userId, int id, String title, List<String> files, String tags,
                    int typeId, double lon, double lat, String position);

    /**
     * 删除
     * @param type 类型
     * @param id id
     */
    void deleteGoods(String type, int id);

    /**
     * 我的闲置列表
     * @param userId 用户ID
     * @param page 页面
     * @param pageSize 页面数量
     */
    void mineGoods(String userId, int page, int pageSize);
}
