/*
 * Takes a loaded native ad, inflates an ad view from the ad_unified layout, passes both to
 * WalletFragment.triggerNativeAd, then makes that view the only child of the fragment's ad frame.
 */
package com.lantevel.flesarc.frag

import arh.flies.coparc.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class NativeAdLoadedListener3(private val ref:WalletFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        // If either check fails, the loaded ad is dropped and never shown.
        if (ref.C() && ref.d() != null) {

            // Assumes the layout file "ad_unified.xml" has a
            // UnifiedNativeAdView as its root.
            val adView = ref.p().inflate(R.layout.ad_unified,
                null) as UnifiedNativeAdView
            WalletFragment.triggerNativeAd(ref, unifiedNativeAd, adView)
            // adFrame must be non-null here or this throws; clearing it first leaves only the
            // newest ad view in the frame.
            ref.adFrame!!.removeAllViews()
            ref.adFrame!!.addView(adView)
        }
    }

}
