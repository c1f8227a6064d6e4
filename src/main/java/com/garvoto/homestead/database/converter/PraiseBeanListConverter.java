/*
 * Fixes the element type to PraiseBean so the JSON list converter can be built without arguments.
 */
package com.garvoto.homestead.database.converter;

import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;

public class PraiseBeanListConverter extends BeanListConverter<CommunityCircleBean.ListBean.PraiseBean> {
    public PraiseBeanListConverter() {
        super(CommunityCircleBean.ListBean.PraiseBean.class);
    }
}
