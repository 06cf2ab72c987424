// Stand-in for the Kuaishou ad SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.kwad.sdk.api;

public class SdkConfig {
    private final String appId;

    private SdkConfig(Builder b) {
        appId = b.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
