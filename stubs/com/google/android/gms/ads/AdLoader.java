// Stand-in for Google Mobile Ads' AdLoader: loads a native ad made from its ad unit id without network and posts it to the OnUnifiedNativeAdLoadedListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final NativeAdOptions nativeAdOptions;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        nativeAdOptions = builder.nativeAdOptions;
        adListener = builder.adListener;
    }

    /**
     * Unlike the Mobile Ads SDK, this ignores the request and the stored native ad options. The
     * only failure is a null or empty unit id, and any other id yields a made-up ad.
     */
    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.a(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            } else if (nativeAdListener != null) {
                nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId, adListener));
            }
        });
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public static final class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return forUnifiedNativeAd(listener);
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder a(NativeAdOptions options) {
            return withNativeAdOptions(options);
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder a(AdListener listener) {
            return withAdListener(listener);
        }

        public AdLoader build() {
            return new AdLoader(this);
        }

        public AdLoader a() {
            return build();
        }
    }
}
