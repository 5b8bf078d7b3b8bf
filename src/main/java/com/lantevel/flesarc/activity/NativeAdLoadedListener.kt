/*
 * Each time a native ad loads, this inflates a fresh ad view, has the activity bind the ad into
 * it, and puts it in the activity's ad frame.
 */
package com.lantevel.flesarc.activity

import android.widget.FrameLayout

import arh.flies.coparc.R

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class NativeAdLoadedListener(private val activity: NotificationAct) :
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        val adView = activity.layoutInflater.inflate(
            R.layout.ad_unified, null
        ) as UnifiedNativeAdView

        activity.bindNativeAdView(unifiedNativeAd, adView)

        val adFrame = activity.findViewById<FrameLayout>(R.id.ad_frame)
        // Clearing the frame first means only the newest ad is shown, even if ads load more than
        // once.
        adFrame.removeAllViews()
        adFrame.addView(adView)
    }

}
