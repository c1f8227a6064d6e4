package com.garvoto.homestead;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.base.BaseWebViewFragment;
import com.garvoto.homestead.base.BaseWebViewFragment$$ViewBinder;

public class FangDongLaiWebFragment$$ViewBinder<T extends FangDongLaiWebFragment> extends BaseWebViewFragment$$ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, BaseWebViewFragment baseWebViewFragment, Object obj) {
        if (PatchProxy.proxy(new Object[]{finder, baseWebViewFragment, obj}, this, changeQuickRedirect, false, 141, new Class[]{ButterKnife.Finder.class, BaseWebViewFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (FangDongLaiWebFragment) baseWebViewFragment, obj);
    }

    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        if (PatchProxy.proxy(new Object[]{finder, t, obj}, this, changeQuickRedirect, false, 138, new Class[]{ButterKnife.Finder.class, FangDongLaiWebFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(finder, t, obj);
        ((View) finder.findRequiredView(obj, R.id.ll_tool_kit_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 144, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                t.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(obj, R.id.ll_tool_kit_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 145, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                t.onViewClicked(view);
            }
        });
    }

    public void unbind(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 139, new Class[]{FangDongLaiWebFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        super.unbind(t);
    }

    public void bind(ButterKnife.Finder finder, Object obj, Object obj2) {
        if (PatchProxy.proxy(new Object[]{finder, obj, obj2}, this, changeQuickRedirect, false, 143, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (FangDongLaiWebFragment) obj, obj2);
    }

    public void unbind(BaseWebViewFragment baseWebViewFragment) {
        if (PatchProxy.proxy(new Object[]{baseWebViewFragment}, this, changeQuickRedirect, false, 140, new Class[]{BaseWebViewFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (FangDongLaiWebFragment) baseWebViewFragment);
    }

    public void unbind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 142, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (FangDongLaiWebFragment) obj);
    }
}
