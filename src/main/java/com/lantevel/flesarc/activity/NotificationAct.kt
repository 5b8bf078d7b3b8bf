/*
 * Shows a news list fetched over HTTP with Retrofit and Gson, with two banner ads and a native ad
 * around it. onCreate finds the views and builds the two helpers. It starts the news request and
 * the native ad load only when AdHelper reports the device online, the blocked flag in
 * ActivityHelper is unset and no VPN is active. The banners load whenever the device is online.
 * Results come back through listener classes that get this activity as an argument and reach into
 * its internal fields and the getters at the end.
 */
package com.lantevel.flesarc.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import arh.flies.coparc.R

import com.brinonix.seedcrps.api.ApiInterface
import retrofit2.converter.gson.GsonConverterFactory
import com.brinonix.seedcrps.dialog.AlertSide
import com.brinonix.seedcrps.dialog.AlertVisibility
import com.brinonix.seedcrps.dialog.CustomAlertDialog
import com.brinonix.seedcrps.model.NewsItem
import retrofit2.Retrofit
import com.lantevel.flesarc.helper.ActivityHelper
import com.lantevel.flesarc.helper.AdHelper
import com.lantevel.flesarc.helper.SessionManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Holds the views, helpers and lists shared with NewsCallback, NativeAdLoadedListener,
 * BannerAdListener and the click listeners that get this activity when they are built.
 */
class NotificationAct : AppCompatActivity() {

    internal lateinit var newsList: ListView
    private lateinit var topAdContainer: LinearLayout
    internal lateinit var bottomAdContainer: LinearLayout
    private lateinit var adViewTop: com.google.android.gms.ads.AdView
    private lateinit var adViewBottom: com.google.android.gms.ads.AdView
    private lateinit var startButton: Button

    internal lateinit var newsRepository: SessionManager
    private lateinit var adPrefs: ActivityHelper
    /**
     * Null until the first bind. a() is called on the old value before it is replaced and again in
     * onDestroy, so only the newest ad is held.
     */
    private var nativeAd: UnifiedNativeAd? = null
    internal val newsItems = ArrayList<NewsItem>()
    private val requestCode: Int = 34

    /**
     * Registers each asset view of the native ad layout with adView, fills it from unifiedNativeAd
     * and stores the ad. Each optional asset follows one rule: a null value hides its view, and
     * any other value is set as the text, image or rating and shown.
     */
    internal fun bindNativeAdView(unifiedNativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        nativeAd?.a()
        nativeAd = unifiedNativeAd

        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<View>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<View>(R.id.ad_stars)
        adView.storeView = adView.findViewById<View>(R.id.ad_store)
        adView.advertiserView = adView.findViewById<View>(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = unifiedNativeAd.e()

        if (unifiedNativeAd.c() == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = unifiedNativeAd.c()
        }

        if (unifiedNativeAd.d() == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd.d()
        }

        if (unifiedNativeAd.f() == null) {
            // The icon uses GONE so its space collapses. The other missing assets use INVISIBLE
            // and keep their space in the layout.
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                unifiedNativeAd.f().a()
            )
            adView.iconView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.h() == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = unifiedNativeAd.h()
        }

        if (unifiedNativeAd.j() == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = unifiedNativeAd.j()
        }

        if (unifiedNativeAd.i() == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                unifiedNativeAd.i().toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.b() == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = unifiedNativeAd.b()
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Assigned only after every asset view is registered and filled, so the ad view has all
        // its parts when it takes the ad.
        adView.nativeAd = unifiedNativeAd

        val vc = unifiedNativeAd.k()

        if (vc.a()) {
            vc.a(DefaultAdListener())
        }
    }

    /**
     * Creates a spinning KProgressHUD and passes it with this activity to NewsCallback. enqueue
     * runs the request off the main thread and hands the result to that callback, so this method
     * returns at once.
     */
    private fun loadNews() {
        val hudd = KProgressHUD.create(this)
        hudd.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        hudd.a(false)
        hudd.a(2)
        hudd.a(0.5f)
        hudd.c()
        val service = createApiService()
        val call = service.getNews()
        call.enqueue(NewsCallback(this@NotificationAct, hudd))
    }

    /**
     * Asks for a unified native ad with unit AdHelper.nativeAdId. NativeAdLoadedListener receives
     * the ad and BannerAdListener is registered on the same builder, so both exist before the
     * request is sent.
     */
    private fun loadNativeAd() {
        val builder = AdLoader.Builder(this, AdHelper.nativeAdId)

        builder.forUnifiedNativeAd(NativeAdLoadedListener(this@NotificationAct))

        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.a(true)
        val videoOptions = videoOptionsBuilder.a()

        val adOptionsBuilder = NativeAdOptions.Builder()
        adOptionsBuilder.setVideoOptions(videoOptions)
        val adOptions = adOptionsBuilder.a()

        builder.withNativeAdOptions(adOptions)

        builder.a(BannerAdListener(this@NotificationAct))

        val adLoader = builder.a()

        adLoader.loadAd(AdRequest.Builder().a())
    }

    /**
     * Builds a new Retrofit instance on each call, with AdHelper.backendUrl as base URL and Gson
     * for JSON bodies, and returns the ApiInterface proxy.
     */
    fun createApiService(): ApiInterface {
        val builder = Retrofit.Builder()
        builder.baseUrl(AdHelper.backendUrl)
        builder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        return retrofit.create(ApiInterface::class.java)
    }

    /**
     * super is not called, so Back alone never closes the screen. Leaving depends on
     * FinishAndExitListener behind the positive button, and the negative button gets NoOpListener.
     */
    override fun onBackPressed() {
        val builder = CustomAlertDialog.Builder(this)
        builder.setTitle("Alert")
        builder.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        builder.setMessage("Do you really want to Exit ?")
        builder.setNegativeButtonText("Cancel")
        builder.setPositiveButtonColor(resources.getColor(R.color.colorPrimary))
        builder.setPositiveButtonText("Ok")
        builder.setNegativeButtonColor(Color.parseColor("#FFA9A7A8"))
        builder.setAnimation(AlertSide.SIDE)
        builder.setCancelable(true)
        builder.setIcon(
            R.drawable.ic_star_border_black_24dp,
            AlertVisibility.Visible
        )
        builder.setOnPositiveClick(FinishAndExitListener(this))
        builder.setOnNegativeClick(NoOpListener())
        builder.show()
    }

    /**
     * Every lateinit field is set before any request starts, so callbacks that arrive later find
     * them set. Reading one earlier would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        adPrefs = ActivityHelper(this)
        newsRepository = SessionManager(this)
        adViewTop = com.google.android.gms.ads.AdView(this)
        adViewBottom = com.google.android.gms.ads.AdView(this)
        topAdContainer = findViewById<View>(R.id.adtp) as LinearLayout
        bottomAdContainer = findViewById<View>(R.id.adbm) as LinearLayout
        startButton = findViewById<View>(R.id.btn_start) as Button

        AdHelper.applyButtonFont(startButton, this)

        startButton.setOnClickListener(DrawerOpenClickListener(this))

        newsList = findViewById<View>(R.id.list_news) as ListView

        // Offline, nothing loads and only a short toast appears.
        if (AdHelper.isOnline(this)) {
            // Content is only loaded while the flag is unset; an active VPN sets it instead
            if (!adPrefs.isBlocked()) {
                // Finding a VPN sets the flag instead of loading. Later runs of onCreate skip this
                // block as long as adPrefs.isBlocked() keeps returning true.
                if (AdHelper.isVpnActive()) {
                    adPrefs.setBlocked(true)
                } else {
                    loadNews()
                    loadNativeAd()
                }
            }

            // The banners sit outside the blocked check, so both still load when the flag is set
            // or a VPN is active. Both containers use the same ad unit id.
            AdHelper.loadBanner(this, topAdContainer, AdHelper.adUnitId)
            AdHelper.loadBanner(this, bottomAdContainer, AdHelper.adUnitId)
        } else {
            Toast.makeText(this, "no internet conncetion", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Calls a() on the stored native ad, if there is one, just as bindNativeAdView does before
     * replacing it.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.a()
    }

    // Members the Java listeners call
    fun getBottomAdContainer() = bottomAdContainer
    /**
     * Returns the live list rather than a copy, so items a caller adds are seen by this activity
     * too.
     */
    fun getNewsItems() = newsItems
}
