/*
 * Starts the app's third-party SDKs in two phases tied to the privacy agreement. initNormal runs
 * at launch. With agreement it sets up touch effects, hot patching, preferences, QR scanning,
 * image loading, the local database, the HTTP catcher and JPush with data collection off. Without
 * agreement only the ad and Umeng pre-init steps run. initSecret runs after agreement and starts
 * Bugly, RongCloud push and IM, Umeng, ads and Tuya, and turns JPush collection on as its last
 * step. Every method is static and first offers the call to a Robust patch via PatchProxy.
 */
package com.garvoto.homestead;

import android.content.Context;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.example.hxy_baseproject.BaseApp;
import com.example.hxy_baseproject.utils.SharePreUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lky.toucheffectsmodule.TouchEffectsManager;
import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.garvoto.homestead.util.GlideImageEngine;
import com.garvoto.homestead.ad.AdManager;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.patch.PatchManipulateImpl;
import com.garvoto.homestead.patch.RobustCallBackImpl;
import com.garvoto.homestead.tuya.BizBundleFamilyServiceImpl;
import com.garvoto.homestead.util.HttpCatcher;
import com.garvoto.homestead.widget.CustomExtensionModule;
import com.tencent.bugly.crashreport.CrashReport;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.api.service.ServiceEventListener;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;

public class ThirdPartManager {
    /**
     * Robust patch redirect shared by all static methods here; PatchProxy consults it before each
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, resolving to "ThirdPartManager".
     */
    public static final String TAG = ThirdPartManager.class.getSimpleName();

    /**
     * 应用启动时初始化正常的SDK/框架
     */
    public static void initNormal(BaseApp baseApp, String privacyId, boolean isSecretAgreed) {
        // When a patch handles the call this returns at once and none of the SDKs below start
        // here. privacyId is passed to the patch but never read by the body.
        if (PatchProxy.proxy(new Object[]{baseApp, privacyId, new Byte(isSecretAgreed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 204, new Class[]{BaseApp.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Everything in this block needs prior agreement. With false, only the ad and Umeng
        // pre-init lines after the block run.
        if (isSecretAgreed) {
            Log.e(TAG, "ThirdPartManager.initNormal");
            //初始化点击缩放效果
            TouchEffectsManager.build(TouchEffectsWholeType.SCALE).addViewType("ALL").setListWholeType(TouchEffectsWholeType.SCALE);
            //Robust补丁初始化
            runRobust(baseApp, isSecretAgreed);
            // Hands the application context to the SharePreUtils singleton, after the patch
            // executor has been started and before the database and HTTP catcher are set up.
            SharePreUtils.getUtils().initUtils(baseApp);
            //二维码扫描
            ZXingLibrary.initDisplayOpinion(baseApp);
            // A static field on PictureSelectionConfig, so every later picture selection loads its
            // images through GlideImageEngine.
            PictureSelectionConfig.imageEngine = new GlideImageEngine();
            //本地数据库初始化
            DaoManager.getInstance().init(baseApp);
            HttpCatcher.init(baseApp);

            //极光日志开关
            JPushInterface.setDebugMode(true);
            //关闭自动唤醒
            JCollectionAuth.enableAutoWakeup(baseApp, false);
            //关闭智能推送
            JPushInterface.setSmartPushEnable(baseApp, false);
            //同意隐私前不允许极光采集
            JCollectionAuth.setAuth(baseApp, false);
            //初始化极光推送
            JPushInterface.init(baseApp);
        }

        // This line and the Umeng pre-init after it run whatever the flag, so these steps happen
        // even before consent. initAdAfterSecret in initSecret is the second half of the ad setup.
        AdManager.getInstance().initAdBeforeSecret(baseApp);

        //友盟预初始化
        UMConfigure.preInit(baseApp,"YOUR_UMENG_APP_KEY","umeng");
    }

    /**
     * 用户同意隐私协议后初始化第三方SDK
     */
    public static void initSecret(BaseApp baseApp, String privacyId, boolean isSecretAgreed) {
        // Like initNormal, a patch can take the whole call. The body checks the flag again, so
        // calling with false does nothing, and privacyId is again unread.
        if (PatchProxy.proxy(new Object[]{baseApp, privacyId, new Byte(isSecretAgreed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 205, new Class[]{BaseApp.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSecretAgreed) {
            Log.e(TAG, "ThirdPartManager.initSecret");

            //初始化极光推送
            JPushInterface.init(baseApp);

            //bugly SDK初始化
            // 参数1：上下文对象， 参数2：AppId，平台注册时得到, 参数3：是否开启调试模式
            CrashReport.initCrashReport(baseApp, "YOUR_BUGLY_APP_ID", true);

            //融云推送第三方配置
            RongPushClient.setPushConfig(new PushConfig.Builder()
                    // 小米推送的appId和appKey
                    .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                    // 打开华为推送开关
                    .enableHWPush(true)
                    // 魅族推送的appId和appKey
                    .enableMeiZuPush("YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY")
                    // Oppo推送
                    .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                    //Vivo推送
                    .enableVivoPush(true)
                    .build());
            // Comes after setPushConfig has received the built vendor push configuration, and
            // before the extension swap below.
            RongIM.init(baseApp, "YOUR_RONG_CLOUD_APP_KEY", true);

            //替换融云默认扩展模块，需在融云初始化之后调用
            setCustomExtensionModule();

            //友盟正式初始化
            UMConfigure.init(baseApp, "YOUR_UMENG_APP_KEY", "umeng", 1, "");

            // Second ad phase, after Umeng's full init and before Tuya. It pairs with
            // initAdBeforeSecret in initNormal.
            AdManager.getInstance().initAdAfterSecret(baseApp);

            //涂鸦SDK初始化
            initTuya(baseApp);

            //允许极光采集
            JCollectionAuth.setAuth(baseApp, true);
        }
    }

    /**
     * Starts Robust's PatchExecutor thread, which loads patches through PatchManipulateImpl and
     * reports to RobustCallBackImpl. The flag is checked again here, so false starts nothing.
     */
    private static void runRobust(Context context, boolean isSecretAgreed) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isSecretAgreed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 206, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSecretAgreed) {
            new PatchExecutor(context, new PatchManipulateImpl(), new RobustCallBackImpl()).start();
        }
    }

    //用自定义扩展模块替换融云默认扩展模块
    private static void setCustomExtensionModule() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Finds the first registered DefaultExtensionModule and swaps in a CustomExtensionModule.
        // If none is found it only logs. If the list is null nothing happens and nothing is
        // logged.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    // Stops at the first match, so at most one default module is replaced.
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                // Unregistering first means this code never has the default and the custom module
                // registered together.
                RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            } else {
                Log.e("MYAPP", "获取DefaultExtensionModule失败，可能已被替换。");
            }
        }
    }

    private static void initTuya(BaseApp baseApp) {
        if (PatchProxy.proxy(new Object[]{baseApp}, null, changeQuickRedirect, true, 208, new Class[]{BaseApp.class}, Void.TYPE).isSupported) {
            return;
        }
        Fresco.initialize(baseApp);
        TuyaHomeSdk.init(baseApp);
        //设置debug模式
        TuyaHomeSdk.setDebugMode(true);
        // TuyaWrapper gets two failure listeners, one for routes with no implementation and one
        // for missing services. Both only log.
        TuyaWrapper.init(baseApp, new RouteEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFaild(int errorCode, UrlBuilder urlBuilder) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), urlBuilder}, this, changeQuickRedirect, false, 209, new Class[]{Integer.TYPE, UrlBuilder.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logs the unresolved target with its params map's text appended.
                Log.e("router not implement", urlBuilder.target + urlBuilder.params.toString());
            }
        }, new ServiceEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFaild(String serviceName) {
                if (PatchProxy.proxy(new Object[]{serviceName}, this, changeQuickRedirect, false, 210, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("service not implement", serviceName);
            }
        });
        TuyaWrapper.onLogin();
        TuyaOptimusSdk.init(baseApp);
        // Registers BizBundleFamilyServiceImpl under the abstract family-service interface, so
        // lookups by that interface return the app's implementation.
        TuyaWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());

        //页面跳转拦截
        RedirectService service = (RedirectService) MicroContext.getServiceManager()
                .findServiceByInterface(RedirectService.class.getName());
        // The RedirectService found above is used without a null check, so this line expects
        // MicroContext to supply one once the wrapper init has run.
        service.registerUrlInterceptor(new RedirectService.UrlInterceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void forUrlBuilder(UrlBuilder urlBuilder, RedirectService.InterceptorCallback callback) {
                if (PatchProxy.proxy(new Object[]{urlBuilder, callback}, this, changeQuickRedirect, false, 211, new Class[]{UrlBuilder.class, RedirectService.InterceptorCallback.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes every URL on unchanged; what is handed to onContinue decides where the
                // page navigation goes.
                callback.onContinue(urlBuilder);
            }
        });
    }


}
