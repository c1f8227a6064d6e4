// Stand-in for Pangle/GroMore's ad manager (ByteDance ad SDK, not served by any registry).
// Its TTAdNative answers every splash and full-screen video request with "no ad available",
// on the main thread, so the screens waiting on an ad go on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public static final int NO_AD_CODE = 1;
    public static final String NO_AD_MESSAGE = "no ad available";

    public TTAdNative createAdNative(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MESSAGE));
                    }
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                    }
                });
            }
        };
    }
}
