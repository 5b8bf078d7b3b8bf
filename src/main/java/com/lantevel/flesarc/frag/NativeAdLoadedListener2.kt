/*
 * Shows each loaded native ad in the fragment's ad frame by inflating a new ad view, filling it
 * through GroupAdsFragment.triggerNativeAd, then swapping it into the frame.
 */
package com.lantevel.flesarc.frag

import arh.flies.coparc.R

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

class NativeAdLoadedListener2(val fragment: GroupAdsFragment) :
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(uadView: UnifiedNativeAd?) {
        // Stops before inflating when the fragment is detached or has no context.
        if (!fragment.isAdded || fragment.context == null) return
        val adView =
            fragment.layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        GroupAdsFragment.triggerNativeAd(fragment, uadView!!, adView)
        // Clearing the frame first means each new ad replaces the last one instead of stacking
        // beside it.
        fragment.getAdFrame()!!.removeAllViews()
        fragment.getAdFrame()!!.addView(adView)
    }

}
