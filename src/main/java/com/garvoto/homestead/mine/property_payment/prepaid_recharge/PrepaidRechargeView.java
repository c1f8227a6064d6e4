package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

/**
 * Callbacks for prepaid recharge requests; api tells which request a result belongs to, and
 * failures come either as message text or as the returned bean.
 */
public interface PrepaidRechargeView extends IBaseView {
    /**
     * 请求成功
     * @param baseBean
     * @param api
     */
    void requestSuccess(BaseBean baseBean, int api);
    /**
     * 请求失败
     * @param errorMsg
     * @param api
     */
    void requestError(String errorMsg, int api);
    /**
     * 请求失败
     * @param baseBean
     * @param api
     */
    void requestError(BaseBean baseBean, int api);

}
