/*
 * Shows the message screen: the fragment only supplies its layout and leaves view setup to the
 * base class. A Robust patch hook can replace initView.
 */
package com.garvoto.homestead.tuya.fragments;

import android.view.View;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;

/**
 * @Description: 消息界面
 */
public class MsgFragment extends QMBaseFragment<IBasePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView(View view) {
        // When a loaded Robust patch handles the call, isSupported is true and the base setup
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3821, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.initView(view);
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_smart_msg;
    }

}
