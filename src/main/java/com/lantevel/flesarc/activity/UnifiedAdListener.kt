/*
 * Shows a loaded native ad by inflating the unified ad layout, having the activity bind the ad to
 * it, then swapping it into the ad frame.
 */
package com.lantevel.flesarc.activity

import android.widget.FrameLayout
import arh.flies.coparc.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class UnifiedAdListener(private val activity: ArchFilesAct) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        val adView = activity.layoutInflater
            .inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        activity.bindNativeAdFor(unifiedNativeAd, adView)
        // Clearing first leaves the new ad as the frame's only child, and the !! throws if the
        // current layout has no ad_frame.
        activity.findViewById<FrameLayout>(R.id.ad_frame)!!.removeAllViews()
        activity.findViewById<FrameLayout>(R.id.ad_frame)!!.addView(adView)
    }
}
