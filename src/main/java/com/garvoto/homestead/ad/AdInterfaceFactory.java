/*
 * Maps an ad SDK type code to the IAdInterface implementation that serves it, and builds a
 * do-nothing implementation for codes with no working SDK behind them. Codes 4 and 5 give the two
 * working implementations, and codes 1 to 3 and any other value get the empty one. Both static
 * methods first ask the Robust PatchProxy whether a hot patch replaces them; if one does, they
 * return the patch's result instead.
 */
package com.garvoto.homestead.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.ad.gromore.AdGroMore;
import com.garvoto.homestead.ad.self_manage.AdSelfManagement;

public class AdInterfaceFactory {
    public static final int AD_SDK_TYPE_TENCENT = 1;
    public static final int AD_SDK_TYPE_FEI_NIAO = 2;
    public static final int AD_SDK_TYPE_CHUAN_SHAN_JIA = 3;
    public static final int AD_SDK_TYPE_GRO_MORE = 4;
    public static final int AD_SDK_TYPE_SELF_MANAGEMENT = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IAdInterface create(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type)}, (Object) null, changeQuickRedirect, true, 220, new Class[]{Integer.TYPE}, IAdInterface.class);
        if (proxy.isSupported) {
            return (IAdInterface) proxy.result;
        }
        // Cases 1, 2 and 3 share the default branch. For example, create(2) and create(99) both
        // return a fresh empty implementation, never null.
        switch (type) {
            case AD_SDK_TYPE_TENCENT:
            case AD_SDK_TYPE_FEI_NIAO:
            case AD_SDK_TYPE_CHUAN_SHAN_JIA:
            default:
                return createEmpty();
            case AD_SDK_TYPE_GRO_MORE:
                return new AdGroMore();
            case AD_SDK_TYPE_SELF_MANAGEMENT:
                return new AdSelfManagement();
        }
    }

    public static IAdInterface createEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 221, new Class[0], IAdInterface.class);
        if (proxy.isSupported) {
            return (IAdInterface) proxy.result;
        }
        // Each call builds a new instance whose lifecycle and show methods do nothing and whose
        // sdkInitSuccess reports false. Listener storage comes from IAdInterfaceImpl, so
        // getAdEventListener still returns a non-null listener.
        return new IAdInterfaceImpl() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void initAdBeforeSecret(Context context) {
            }

            public void initAdAfterSecret(Context context) {
            }

            public void showLauncher(Activity activity, ViewGroup container) {
            }

            public void showOpenDoorPop(Activity activity, ViewGroup container) {
            }

            public void onPageFinish() {
            }

            public void onActivityResume() {
            }

            public boolean sdkInitSuccess() {
                return false;
            }
        };
    }
}
