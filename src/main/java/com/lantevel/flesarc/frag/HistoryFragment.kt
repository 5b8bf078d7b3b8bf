/*
 * Shows the signed-in user's history in a ListView, with two banner ads and one native ad around
 * it. onCreateView finds the views, starts both banner loads, and only when the device is online
 * requests the native ad and, if no VPN is active, the history. The history request runs through
 * Retrofit; TransactionHistoryCallback saves the response through SessionManager, reads it back as
 * HistoryItem objects and rebinds the list. The nested listener classes reach the fragment's
 * private fields through the companion accessors, and each returns early once the fragment is no
 * longer added.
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
import com.brinonix.seedcrps.adapt.AdapterHistory
import com.brinonix.seedcrps.model.HistoryItem
import com.brinonix.seedcrps.model.HistoryRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragment : BaseFragment() {
    private var historyHelper: SessionManager?=null
    private var historyList:ListView?=null
    private var prefsHelper: ActivityHelper?=null

    private var bannerContainer: LinearLayout? = null
    private var topAdContainer: LinearLayout? = null
    private var adFrame: FrameLayout? = null
    private var nativeAd: UnifiedNativeAd?=null
    private var viewCache: HashMap<*, *>? = null

    /**
     * Backing list handed to AdapterHistory; the response callback clears and refills this same
     * instance instead of replacing it.
     */
    private val items = arrayListOf<HistoryItem>()

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.a()
        setUpViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setUpViews() {
        // Clears the cached views
        viewCache?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        historyHelper = SessionManager(requireContext())
        prefsHelper = ActivityHelper(requireContext())
        historyList = view.findViewById(R.id.list_his)
        adFrame = view.findViewById<FrameLayout>(R.id.ad_frame)
        bannerContainer = view.findViewById(R.id.adbm)
        topAdContainer = view.findViewById(R.id.adtp)
        // Both banner containers are loaded with the same ad unit id, whatever the network state.
        AdHelper.loadBanner(requireContext(), bannerContainer!!, AdHelper.adUnitId)
        AdHelper.loadBanner(requireContext(), topAdContainer!!, AdHelper.adUnitId)
        // When offline, neither the native ad nor the history is requested; the user only sees the
        // toast.
        if (AdHelper.isOnline(requireContext())) {
            loadAds()
            // With a VPN active the history is skipped with no message, so the list stays empty.
            if(!AdHelper.isVpnActive()) loadHistory()
        } else   Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show()
        return view
    }

    private fun loadHistory() {
        // The dialog sits in a Ref.ObjectRef holder so that the callback gets the same holder and
        // reaches the dialog through its element when the request finishes.
        val pDialog = Ref.ObjectRef<KProgressHUD>()
        pDialog.element = KProgressHUD.create(requireContext())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .a(false)
            .a(2)
            .a(0.5f)
            .c()
        // The request carries only the user id stored by SessionManager; historyHelper is set in
        // onCreateView, so this must run after it.
        val request = HistoryRequest().apply {
            setUserId(historyHelper!!.getUserId())
        }
        // The call is asynchronous; the callback keeps a reference to this fragment and checks
        // isAdded before touching views.
        createApiService().fetchHistory(request).enqueue(com.lantevel.flesarc.frag.TransactionHistoryCallback(this, pDialog))

    }

     private fun loadAds() {
         // A loaded ad goes to NativeAdLoadedListener, while a load failure goes to
         // HistoryBannerListener, which clears the bottom banner container, not the native ad
         // frame.
         val builder = AdLoader.Builder(context, AdHelper.nativeAdId)
         builder.forUnifiedNativeAd(NativeAdLoadedListener(fragment_ref = this))
         val videoOptions = VideoOptions.Builder()
             .a(true)
             .build()
         val adOptions = NativeAdOptions.Builder()
             .setVideoOptions(videoOptions)
             .build()
         builder.withNativeAdOptions(adOptions)
         builder.withAdListener(com.lantevel.flesarc.frag.HistoryBannerListener(this))
         builder.build().loadAd(
             AdRequest.Builder()
                 .build())
     }
    /**
     * Registers every asset view on adView first, then fills each one, and only then hands the ad
     * to adView with setNativeAd.
     */
    private fun bindNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Any earlier ad held by the fragment is acted on before the field is overwritten, so only
        // the newest ad stays referenced.
        if (this.nativeAd != null) { this.nativeAd!!.a() }
        this.nativeAd = nativeAd
        adView.setMediaView(adView.findViewById<View>(R.id.ad_media) as MediaView)
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        adView.setPriceView(adView.findViewById(R.id.ad_price))
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
        adView.setStoreView(adView.findViewById(R.id.ad_store))
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))
        (adView.getHeadlineView() as TextView).text = nativeAd.e()
        // For each optional asset a null value hides its view; body, call to action, price, store,
        // rating and advertiser use INVISIBLE and keep their layout space.
        if (nativeAd.c() == null) { adView.getBodyView().visibility = View.INVISIBLE }
        else { adView.getBodyView().visibility = View.VISIBLE
            (adView.getBodyView() as TextView).text = nativeAd.c()
        }
        if (nativeAd.d() == null) { adView.getCallToActionView().visibility = View.INVISIBLE }
        else { adView.getCallToActionView().visibility = View.VISIBLE
            (adView.getCallToActionView() as Button).text = nativeAd.d()
        }
        // The icon alone uses GONE, so a missing icon frees its space in the layout.
        if (nativeAd.f() == null) { adView.getIconView().visibility = View.GONE }
        else { (adView.getIconView() as ImageView).setImageDrawable(nativeAd.f().a())
            adView.getIconView().visibility = View.VISIBLE
        }
        if (nativeAd.h() == null) { adView.getPriceView().visibility = View.INVISIBLE }
        else { adView.getPriceView().visibility = View.VISIBLE
            (adView.getPriceView() as TextView).text = nativeAd.h()
        }
        if (nativeAd.j() == null) { adView.getStoreView().visibility = View.INVISIBLE }
        else { adView.getStoreView().visibility = View.VISIBLE
            (adView.getStoreView() as TextView).text = nativeAd.j()
        }
        if (nativeAd.i() == null) { adView.getStarRatingView().visibility = View.INVISIBLE }
        else { (adView.getStarRatingView() as RatingBar).rating = nativeAd.i()!!.toFloat()
            adView.getStarRatingView().visibility = View.VISIBLE
        }
        if (nativeAd.b() == null) { adView.getAdvertiserView().visibility = View.INVISIBLE }
        else { (adView.getAdvertiserView() as TextView).text = nativeAd.b()
            adView.getAdvertiserView().visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.k()
        // Video callbacks are attached only when the controller's check passes; HistoryAdListener
        // overrides nothing, so it adds no behaviour of its own.
        if (vc.a()) { vc.setVideoLifecycleCallbacks(com.lantevel.flesarc.frag.HistoryAdListener()) }
    }
    /**
     * Static accessors that let the nested listener and callback classes read the fragment's
     * private fields.
     */
    companion object {
        @JvmStatic fun getBannerContainer(historyFragment: HistoryFragment) = historyFragment.bannerContainer

        private fun populateAdView(historyFragment: HistoryFragment, uadView: UnifiedNativeAd, adView: UnifiedNativeAdView) = historyFragment.bindNativeAd(uadView, adView)
        @JvmStatic fun getItems(historyFragment: HistoryFragment) = historyFragment.items
        @JvmStatic fun getListView(historyFragment: HistoryFragment) = historyFragment.historyList
        @JvmStatic fun getHistoryHelper(historyFragment: HistoryFragment) = historyFragment.historyHelper

    }

    class NativeAdLoadedListener(val fragment_ref: HistoryFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        override fun onUnifiedNativeAdLoaded(uadView: UnifiedNativeAd?) {
            // The ad can arrive after the user has left the screen; returning here avoids
            // inflating into a detached fragment.
            if (!fragment_ref.isAdded || fragment_ref.context == null) return

            val adView =
                fragment_ref.layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
            populateAdView(fragment_ref, uadView!!, adView)
            // Clearing the frame first keeps at most one native ad view in it when loads repeat.
            fragment_ref.getAdFrame()!!.removeAllViews()
            fragment_ref.getAdFrame()!!.addView(adView)
        }

    }
    class HistoryBannerListener(val historyFragment: HistoryFragment) : AdListener() {
        /**
         * The error code is ignored; any failure just empties the bottom banner container.
         */
        override fun onAdFailedToLoad(ec: Int) {
            if (!historyFragment.isAdded || historyFragment.context == null) return
            getBannerContainer(historyFragment)!!.removeAllViews()
        }
    }

    /**
     * Empty subclass used only to register video lifecycle callbacks in bindNativeAd.
     */
    class HistoryAdListener : VideoController.VideoLifecycleCallbacks()

    /**
     * Public getter the native ad listener uses to reach the frame.
     */
    fun getAdFrame(): FrameLayout? { return adFrame }

    /**
     * Handles the history response; it holds the fragment and the shared dialog holder passed from
     * loadHistory.
     */
    private class TransactionHistoryCallback : Callback<Map<*, *>> {
        private var historyFragment: HistoryFragment?=null
        private var pDialog: Ref.ObjectRef<KProgressHUD>


        constructor(historyFragment: HistoryFragment?, pDialog: Ref.ObjectRef<KProgressHUD>) :super(){
            this.historyFragment = historyFragment
            this.pDialog = pDialog
        }

        override fun onResponse(call: Call<Map<*, *>>, response: Response<Map<*, *>>) {
            // The dialog is handled before the isAdded check, so this happens even when the
            // fragment is gone.
            pDialog.element!!.b()
            if (!historyFragment!!.isAdded || historyFragment!!.context == null) {
                return
            }
            if (response.isSuccessful) {
                // Success is decided by the "msg" field parsed as an int, not by HTTP status
                // alone: an HTTP 200 body with msg "401" still goes to the error branch.
                val status =
                    Utils.null2String(Utils.get_string_from_map("msg", response.body() as Map<*, *>) ).intFrom()
                if (status == 200) {
                    // The body is saved first and then read back, so the list shows what
                    // SessionManager stores rather than the raw response.
                    getHistoryHelper(historyFragment!!)!!.saveHistory(response.body() as Map<*, *>)
                    val objects =
                        HistoryItem.lof(getHistoryHelper(historyFragment!!)!!.getHistory(), "Premium")
                    getItems(historyFragment!!).clear()
                    getItems(historyFragment!!).addAll(objects)
                    val adapter =
                        AdapterHistory(historyFragment!!.requireContext(), R.layout.listitem_history, getItems(historyFragment!!))
                    // A new adapter is set on every successful response, over the shared items
                    // list.
                    getListView(historyFragment!!)!!.adapter = adapter
                    adapter.notifyDataSetChanged()
                } else {
                    ActivityHelper.maakLeeg(ActivityHelper.getMessageFromErrorBody(response))
                }
            } else {
                // HTTP errors show the message taken from the error body.
                ActivityHelper.maakLeeg(ActivityHelper.getMessageFromErrorBody(response))
            }
        }

        /**
         * Called on network or conversion errors; the dialog is handled first, as in onResponse.
         */
        override fun onFailure(call: Call<Map<*, *>>, t: Throwable) {
            pDialog.element!!.b()
            if (!historyFragment!!.isAdded || historyFragment!!.context == null) {
                return
            }
            ActivityHelper.maakLeeg(ActivityHelper.getMessageFromError(t))
        }

    }

}
