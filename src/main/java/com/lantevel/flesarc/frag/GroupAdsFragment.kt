/*
 * Shows a list of groups surrounded by ads. onCreateView inflates the layout and requests a banner
 * for each of two containers. When the device is online it also starts a native ad request and,
 * unless a VPN is active, an asynchronous groups request. Offline it shows a toast. Both requests
 * hand the fragment itself to listener classes, which reach its private views and the groups list
 * through the companion accessors. The nativeAd field holds whichever ad bindNativeAd last
 * received, and onDestroy and the next bind both pass it to a().
 */
package com.lantevel.flesarc.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import arh.flies.coparc.R
import com.lantevel.flesarc.helper.ActivityHelper
import com.lantevel.flesarc.helper.AdHelper
import com.lantevel.flesarc.helper.SessionManager
import com.brinonix.seedcrps.model.GroupItem
import com.brinonix.seedcrps.model.GroupsRequest
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.AdView as e
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD

class GroupAdsFragment : BaseFragment() {

    /**
     * Only read by outside code through getAdFrame.
     */
    private var adFrame: FrameLayout? = null
    private var adViewPrimary: e? = null
    private var adViewSecondary: e? = null
    private var adHelper: ActivityHelper? = null

    private var listView: ListView? = null
    /**
     * Supplies the user id for the groups request and is exposed to listeners through the
     * companion.
     */
    private var groupHelper: SessionManager? = null
    private var bannerContainer: LinearLayout? = null
    private var tipContainer: LinearLayout? = null
    /**
     * A val, so any listener that gets it through groupItems() keeps working on the same list
     * instance the fragment owns.
     */
    private val groupItems = arrayListOf<GroupItem>()

    /**
     * Null until the first bindNativeAd call, then always the most recently bound ad.
     */
    private var nativeAd: UnifiedNativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call makes this a no-op when no native ad was ever bound.
        nativeAd?.a()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_group, container, false)

        adHelper = ActivityHelper(requireContext())

        listView = rootView.findViewById(R.id.list_group)
        groupHelper = SessionManager(requireContext())
        adFrame = rootView.findViewById(R.id.ad_frame)
        adViewPrimary = e(d()!!)
        adViewSecondary = e(d()!!)
        bannerContainer = rootView.findViewById(R.id.adbm)
        tipContainer = rootView.findViewById(R.id.adtp)
        // Both containers get the same ad unit id, and these banner calls run before the
        // connectivity check, so they are made even when offline.
        AdHelper.loadBanner(requireContext(), bannerContainer!!, AdHelper.adUnitId)
        AdHelper.loadBanner(requireContext(), tipContainer!!, AdHelper.adUnitId)
        // Online with a VPN, the native ad still loads but no groups are requested, leaving the
        // list empty. Offline, only the toast appears.
        if (AdHelper.isOnline(requireContext())) {
            loadNativeAds()
            if(!AdHelper.isVpnActive()) {
                loadGroups()
            }
        }else{
            Toast.makeText(d(), "No internet connection", Toast.LENGTH_SHORT).show()
        }

        return rootView

    }

    fun getAdFrame(): FrameLayout? { return adFrame }

    /**
     * Wires the asset views, fills each asset the ad provides and hides the missing ones, then
     * attaches the ad to the view.
     */
    private fun bindNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Release the previously shown ad before replacing it.
        this.nativeAd?.a()

        this.nativeAd = nativeAd
        // Every asset view is registered on the UnifiedNativeAdView before setNativeAd, so the SDK
        // can associate each view with its asset.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // Some assets like headline are guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).text = nativeAd.e()

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important
        // to check before trying to display them.
        if (nativeAd.c() == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.c()
        }

        if (nativeAd.d() == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.d()
        }

        // A missing icon uses GONE and frees its space, while the other missing assets use
        // INVISIBLE and keep their layout space.
        if (nativeAd.f() == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.f()!!.a())
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.h() == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.h()
        }

        if (nativeAd.j() == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.j()
        }

        if (nativeAd.i() == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.i()!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.b() == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.b()
            adView.advertiserView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = nativeAd.k()

        // Only ads with video content get lifecycle callbacks.
        if (vc.a()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.a(NetworkAdListener())

        }
    }

    private fun loadNativeAds() {
        // The loaded listener and the event listener both receive this fragment, so later
        // callbacks can reach its views through the companion.
        val builder = AdLoader.Builder(d(), AdHelper.nativeAdId)
        builder.a(NativeAdLoadedListener2(this))
        val videoOptions = VideoOptions.Builder()
            .a(true)
            .a()
        val adOptions = NativeAdOptions.Builder()
            .a(videoOptions)
            .a()
        builder.a(adOptions)
        builder.a(NetworkBannerListener(this))
        // Exactly one ad request is issued per call, so each onCreateView made while online starts
        // one native ad load.
        val adLoader = builder.a()
        adLoader.a(AdRequest.Builder()
            .a())
    }

    private fun loadGroups() {
        // The HUD built here is handed to NetworkListCallback along with the fragment.
        val progress = KProgressHUD.a(requireContext())
                .a(KProgressHUD.Style.SPIN_INDETERMINATE)
                .a(false)
                .a(2)
                .a(0.5f)
                .c()

        val api = createApiService()
        val data = GroupsRequest()
        // groupHelper is assigned in onCreateView before loadGroups can run, so the !! holds on
        // this path.
        data.user_id = groupHelper!!.getUserId()
        // enqueue is asynchronous, so this method returns before any groups arrive and the list is
        // filled later.
        api.getGroups(data)
                .enqueue(NetworkListCallback(this, progress))
    }

    // Accessors for the listener classes that work on this fragment's views and data.
    companion object {
        @JvmStatic
        @JvmName("getBannerContainer")
        fun bannerContainer(fragment: GroupAdsFragment) = fragment.bannerContainer

        @JvmStatic
        @JvmName("getGroupItems")
        fun groupItems(fragment: GroupAdsFragment) = fragment.groupItems

        @JvmStatic
        @JvmName("getListView")
        fun listView(fragment: GroupAdsFragment) = fragment.listView

        @JvmStatic
        @JvmName("getGroupHelper")
        fun groupHelper(fragment: GroupAdsFragment) = fragment.groupHelper

        /**
         * The only route to the private bindNativeAd from outside the class.
         */
        @JvmStatic
        fun triggerNativeAd(fragment: GroupAdsFragment, nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
            fragment.bindNativeAd(nativeAd, adView)
        }
    }
}
