/*
 * Callbacks the chat presenter forwards results to: one success form and two error forms, one
 * taking a message and one a response bean.
 */
package com.garvoto.homestead.chat.view;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;

public interface CommunityChatView  extends IBaseView {
    void requestSuccess(BaseBean bean, int requestCode);

    void requestError(String msg, int requestCode);

    void requestError(BaseBean baseBean, int requestCode);
}
