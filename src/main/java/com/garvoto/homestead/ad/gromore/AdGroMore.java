/*
 * Ad backend built on the openadsdk TTAdSdk with mediation enabled. Setup runs in two steps:
 * TTAdSdk.init with buildConfig, then TTAdSdk.start. After that, showLauncher loads a splash ad
 * and places its view into the given container, and showOpenDoorPop loads a full-screen video ad
 * that shows itself once it is available. Each SDK outcome becomes onAdLoaded or onAdFinished on
 * the listener inherited from IAdInterfaceImpl, which falls back to a no-op, so callbacks need no
 * null check. Most methods first let an installed Robust hot patch take their place.
 */
package com.garvoto.homestead.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.ad.IAdInterfaceImpl;
import com.garvoto.homestead.widget.ScreenUtils;

public class AdGroMore extends IAdInterfaceImpl {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = AdGroMore.class.getSimpleName();

    public void initAdBeforeSecret(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 233, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Configures the SDK from buildConfig; the separate TTAdSdk.start call happens in
            // initAdAfterSecret.
            TTAdSdk.init(context, buildConfig(context));
        }
    }

    public boolean sdkInitSuccess() {
        // Returns true unconditionally and is not routed through PatchProxy, so it reports success
        // even when start has failed or has not yet run.
        return true;
    }

    public void initAdAfterSecret(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 234, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // success does nothing and fail only logs the code and message, so callers get no
            // signal that start failed, and sdkInitSuccess still returns true.
            TTAdSdk.start(new TTAdSdk.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void success() {
                }

                public void fail(int code, String msg) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 245, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        Log.i(AdGroMore.TAG, "fail:  code = " + code + " msg = " + msg);
                    }
                }
            });
        }
    }

    public void showLauncher(final Activity activity, final ViewGroup container) {
        if (!PatchProxy.proxy(new Object[]{activity, container}, this, changeQuickRedirect, false, 235, new Class[]{Activity.class, ViewGroup.class}, Void.TYPE).isSupported) {
            // Requests a splash ad sized to the full screen, with 1500 passed as the load timeout.
            // Load success reports onAdLoaded, render success attaches the view through
            // showSplashAd, and a load or render failure reports onAdFinished. This makes
            // onAdFinished the sign that the splash path is over, whether or not an ad was shown.
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity)).build(), new TTAdNative.CSJSplashAdListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                    if (!PatchProxy.proxy(new Object[]{splashAd}, this, changeQuickRedirect, false, 247, new Class[]{CSJSplashAd.class}, Void.TYPE).isSupported) {
                        // This only signals the load; nothing is shown until
                        // onSplashRenderSuccess.
                        AdGroMore.this.getAdEventListener().onAdLoaded();
                    }
                }

                public void onSplashLoadFail(CSJAdError csjAdError) {
                    if (!PatchProxy.proxy(new Object[]{csjAdError}, this, changeQuickRedirect, false, 248, new Class[]{CSJAdError.class}, Void.TYPE).isSupported) {
                        AdGroMore.this.getAdEventListener().onAdFinished();
                    }
                }

                public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                    if (!PatchProxy.proxy(new Object[]{splashAd}, this, changeQuickRedirect, false, 246, new Class[]{CSJSplashAd.class}, Void.TYPE).isSupported) {
                        // The view is attached only after rendering succeeds. container is the
                        // final parameter captured from showLauncher.
                        AdGroMore.this.showSplashAd(container, splashAd);
                    }
                }

                public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                    if (!PatchProxy.proxy(new Object[]{splashAd, csjAdError}, this, changeQuickRedirect, false, 249, new Class[]{CSJSplashAd.class, CSJAdError.class}, Void.TYPE).isSupported) {
                        AdGroMore.this.getAdEventListener().onAdFinished();
                    }
                }
            }, 1500);
        }
    }

    public void showOpenDoorPop(Activity activity, ViewGroup anchorView) {
        if (!PatchProxy.proxy(new Object[]{activity, anchorView}, this, changeQuickRedirect, false, 236, new Class[]{Activity.class, ViewGroup.class}, Void.TYPE).isSupported) {
            // anchorView is not used. The popup is a full-screen video ad that loads and then
            // shows itself in activity.
            loadInterstitialFullAd(activity);
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 237, new Class[]{Context.class}, TTAdConfig.class);
        if (proxy.isSupported) {
            return (TTAdConfig) proxy.result;
        }
        // Enables mediation and multi-process support; the app id and name are the literals given
        // here.
        return new TTAdConfig.Builder().appId("YOUR_APP_ID").appName("DemoApp_android").useMediation(true).supportMultiProcess(true).build();
    }

    public void onActivityResume() {
    }

    public void onPageFinish() {
    }

    /**
     * Called from the render-success callback in showLauncher, with the container that
     * showLauncher received.
     */
    public void showSplashAd(ViewGroup container, CSJSplashAd csjSplashAd) {
        if (!PatchProxy.proxy(new Object[]{container, csjSplashAd}, this, changeQuickRedirect, false, 238, new Class[]{ViewGroup.class, CSJSplashAd.class}, Void.TYPE).isSupported) {
            // Both a click and a close report onAdFinished, so a single splash can deliver it
            // twice, and code driven by onAdFinished should tolerate repeats. onSplashAdShow does
            // nothing.
            csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                }

                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    if (!PatchProxy.proxy(new Object[]{csjSplashAd}, this, changeQuickRedirect, false, 250, new Class[]{CSJSplashAd.class}, Void.TYPE).isSupported) {
                        AdGroMore.this.getAdEventListener().onAdFinished();
                    }
                }

                public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                    if (!PatchProxy.proxy(new Object[]{csjSplashAd, new Integer(closeType)}, this, changeQuickRedirect, false, 251, new Class[]{CSJSplashAd.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        AdGroMore.this.getAdEventListener().onAdFinished();
                    }
                }
            });
            View view = csjSplashAd.getSplashView();
            // An Android view can have only one parent, and addView throws IllegalStateException
            // if the child already has one, so the splash view is detached first. removeAllViews
            // then clears whatever the container showed before.
            removeFromParent(view);
            container.removeAllViews();
            container.addView(view);
        }
    }

    private void loadInterstitialFullAd(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 239, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            // Loads a full-screen video ad muted, at volume 0.7, with bid notification on. Each
            // load gets a new listener from createFullScreenAdListener, so its one-shot flag
            // starts fresh for every request.
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId("YOUR_INTERSTITIAL_CODE_ID").setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build()).build(), createFullScreenAdListener(activity));
        }
    }

    private void showInterstitialFullAd(Activity activity, TTFullScreenVideoAd ad) {
        if (!PatchProxy.proxy(new Object[]{activity, ad}, this, changeQuickRedirect, false, 240, new Class[]{Activity.class, TTFullScreenVideoAd.class}, Void.TYPE).isSupported) {
            // A null ad only logs a hint and returns without onAdFinished, so the caller's
            // listener hears nothing further in that case.
            if (ad == null) {
                Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
                return;
            }
            // The interaction listener is attached before the show call, so close, completion and
            // skip events reach onAdFinished.
            ad.setFullScreenVideoAdInteractionListener(createFullScreenAdInteractionListener());
            ad.showFullScreenVideoAd(activity);
        }
    }

    /**
     * activity is captured by the returned listener so that the later show call can use it.
     */
    private TTAdNative.FullScreenVideoAdListener createFullScreenAdListener(final Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 241, new Class[]{Activity.class}, TTAdNative.FullScreenVideoAdListener.class);
        if (proxy.isSupported) {
            return (TTAdNative.FullScreenVideoAdListener) proxy.result;
        }
        // Whichever of the load callback and the cached(ad) callback fires first reports
        // onAdLoaded and shows the ad. The no-argument cached variant only logs.
        return new TTAdNative.FullScreenVideoAdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Flag for each listener instance. Because each load creates a new listener, it allows
            // at most one show per load request.
            private boolean adHandled;
            public void onError(int code, String message) {
                if (!PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 252, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onError code = " + code + " msg = " + message);
                    // A load error reports onAdFinished directly; nothing is shown, and onAdLoaded
                    // never fires for that request.
                    AdGroMore.this.getAdEventListener().onAdFinished();
                }
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 253, new Class[]{TTFullScreenVideoAd.class}, Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onFullScreenVideoLoaded");
                    if (adHandled) {
                        return;
                    }
                    adHandled = true;
                    AdGroMore.this.getAdEventListener().onAdLoaded();
                    AdGroMore.this.showInterstitialFullAd(activity, ad);
                }
            }

            public void onFullScreenVideoCached() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onFullScreenVideoCached");
                }
            }

            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (!PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 255, new Class[]{TTFullScreenVideoAd.class}, Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onFullScreenVideoCached");
                    if (adHandled) {
                        return;
                    }
                    adHandled = true;
                    AdGroMore.this.getAdEventListener().onAdLoaded();
                    AdGroMore.this.showInterstitialFullAd(activity, ad);
                }
            }
        };
    }

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener createFullScreenAdInteractionListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 242, new Class[0], TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class);
        if (proxy.isSupported) {
            return (TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) proxy.result;
        }
        // onAdShow and onAdVideoBarClick only log. onAdClose, onVideoComplete and onSkippedVideo
        // each report onAdFinished, so a video watched to the end and then closed delivers
        // onAdFinished twice.
        return new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onAdShow() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 256, new Class[0], Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onAdShow");
                }
            }

            public void onAdVideoBarClick() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onAdVideoBarClick");
                }
            }

            public void onAdClose() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 258, new Class[0], Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onAdClose");
                    AdGroMore.this.getAdEventListener().onAdFinished();
                }
            }

            public void onVideoComplete() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 259, new Class[0], Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onVideoComplete");
                    AdGroMore.this.getAdEventListener().onAdFinished();
                }
            }

            public void onSkippedVideo() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 260, new Class[0], Void.TYPE).isSupported) {
                    Log.d(AdGroMore.TAG, "InterstitialFull onSkippedVideo");
                    AdGroMore.this.getAdEventListener().onAdFinished();
                }
            }
        };
    }

    private void removeFromParent(View view) {
        // A null view is ignored, and the view is removed only from a ViewGroup parent; other
        // ViewParent types are left alone.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 243, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
}
