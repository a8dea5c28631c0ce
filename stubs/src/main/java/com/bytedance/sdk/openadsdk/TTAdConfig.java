// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served here: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** No ad is ever served here, so the settings are accepted and not kept. */
public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) { return this; }

        public Builder useTextureView(boolean useTextureView) { return this; }

        public Builder appName(String appName) { return this; }

        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder directDownloadNetworkType(int... networkTypes) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder asyncInit(boolean asyncInit) { return this; }

        public Builder customController(TTCustomController controller) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
