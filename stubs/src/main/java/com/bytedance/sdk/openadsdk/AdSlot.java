// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served here: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** No ad is ever served here, so the request settings are accepted and not kept. */
public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
