/*
 * Fixes the element type to ReplyBean so the JSON list converter can be built without arguments.
 */
package com.garvoto.homestead.database.converter;

import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;

public class ReplyBeanListConverter extends BeanListConverter<CommunityCircleBean.ListBean.ReplyBean> {
    public ReplyBeanListConverter() {
        super(CommunityCircleBean.ListBean.ReplyBean.class);
    }
}
