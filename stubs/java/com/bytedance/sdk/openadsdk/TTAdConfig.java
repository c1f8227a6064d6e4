// Stand-in for Pangle/GroMore's TTAdConfig (ByteDance ad SDK, not served by any registry): the SDK settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    /**
     * This stub only stores the config in TTAdSdk; the SDK registers the app by its app id.
     */
    private String appId;
    private String appName;
    private boolean useMediation;
    private boolean supportMultiProcess;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
