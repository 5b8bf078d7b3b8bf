// Stand-in for Google Mobile Ads' NativeAdOptions: the VideoOptions native ads are requested with (builder a(options) = setVideoOptions, a() = build).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static final class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder a(VideoOptions videoOptions) {
            return setVideoOptions(videoOptions);
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }

        public NativeAdOptions a() {
            return build();
        }
    }
}
