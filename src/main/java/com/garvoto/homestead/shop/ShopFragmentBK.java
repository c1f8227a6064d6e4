/*
 * Supplies a fixed mall H5 address to the shared web-view base fragment through getUrl; setGuangao
 * has an empty body.
 */
package com.garvoto.homestead.shop;

import com.meituan.robust.ChangeQuickRedirect;
import com.garvoto.homestead.base.BaseWebViewFragment;

public class ShopFragmentBK extends BaseWebViewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getUrl() {
        return "https://pt.mall.example/plugins/mobile/h5/mall/6/?#/";
    }

    public void setGuangao(String guangao) {
    }
}
