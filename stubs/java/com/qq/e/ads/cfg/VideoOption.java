// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.cfg.VideoOption: how video ads play.
package com.qq.e.ads.cfg;

/**
 * Only stores the policy and the mute flag (muted by default); nothing here reads them.
 */
public class VideoOption {
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;

    private VideoOption(int autoPlayPolicy, boolean autoPlayMuted) {
        this.autoPlayPolicy = autoPlayPolicy;
        this.autoPlayMuted = autoPlayMuted;
    }

    public static class Builder {
        private int autoPlayPolicy;
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int policy) {
            this.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(autoPlayPolicy, autoPlayMuted);
        }
    }
}
