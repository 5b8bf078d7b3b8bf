package com.lantevel.flesarc.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import arh.flies.coparc.R
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.brinonix.seedcrps.crypto.KeyEncoder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lantevel.flesarc.helper.ActivityHelper
import com.lantevel.flesarc.helper.AdHelper
import com.lantevel.flesarc.helper.ReciverClass
import com.lantevel.flesarc.helper.SessionManager
import java.io.File
import java.security.SecureRandom
import kotlin.jvm.internal.Ref

// The task screen: kind "Click", "Install" or "Impression" comes in the intent extra "status".
class ArchFilesAct : AppCompatActivity() {

    var bottomInterstitial: AdView? = null
    var topInterstitial: AdView? = null
    var bottomAdContainer: LinearLayout? = null
    var topAdContainer: LinearLayout? = null

    private var timerText: TextView? = null
    private var clickButton: Button? = null
    private var topImage: ImageView? = null
    private var bottomImage: ImageView? = null
    private var interstitialAd: InterstitialAd? = null
    private var nativeAd: UnifiedNativeAd? = null

    private lateinit var requestQueue: RequestQueue
    private var dialogHelper: SessionManager? = null
    private var settings: ActivityHelper? = null

    private var clickStatus: String? = null
    private var statusFlag: String? = null
    private var tag: String? = null
    private var timestamp: Long = 0
    private var timerRunning = false
    private var allowBack = false
    var attempts = 0
    var position = 0
    val receiver = ReciverClass()

    private val blobA = "click"
    private val blobB = "install"
    private val blobC = "impression"
    private val blobD = "failed"

    private var names: ArrayList<String>? = null
    private var urls: ArrayList<String>? = null
    private var combinedSalt: String? = null

    private val handler = Handler(Looper.getMainLooper())

    // While the ad is open: the whole seconds since it opened.
    private val adCallbacks: Runnable = object : Runnable {
        override fun run() {
            attempts = ((SystemClock.uptimeMillis() - timestamp) / 1000).toInt()
            handler.postDelayed(this, 1000)
        }
    }

    external fun Param1(): String
    external fun Param3(): String
    external fun Param4(): String
    external fun K(): String
    external fun keycombine(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arch_files)

        clickStatus = intent.getStringExtra("status")
        requestQueue = Volley.newRequestQueue(this)
        dialogHelper = SessionManager(this)
        settings = ActivityHelper(this)
        buildSalt()

        timerText = findViewById(R.id.txt_timer)
        clickButton = findViewById(R.id.btn_click)
        topImage = findViewById(R.id.img_top)
        bottomImage = findViewById(R.id.img_bottom)
        topAdContainer = findViewById(R.id.adtp)
        bottomAdContainer = findViewById(R.id.adbm)

        topImage!!.setOnClickListener(EmptyClickListener.INSTANCE)
        bottomImage!!.setOnClickListener(EmptyClickListener2.INSTANCE)
        timerText!!.setOnClickListener(EmptyClickListener3.INSTANCE)

        topInterstitial = AdView(this)
        bottomInterstitial = AdView(this)
        topInterstitial!!.setAdListener(ArchFilesImageAdListener(this))
        bottomInterstitial!!.setAdListener(ArchFilesImageAdListener(this))
        interstitialAd = InterstitialAd(this)

        requestQueue.add(ArchFilesRequest(this, 1, AdHelper.backendUrl + AdHelper.keyAlpha,
                ArchAdConfigListener<String>(this), ErrorLogListener.INSTANCE))
        loadNativeAd()

        if (clickStatus == "Impression") {
            clickButton!!.visibility = View.GONE
            ArchFilesCountdownTimer(this, clickStatus!!, 30000, 1000).start()
        } else {
            timerText!!.visibility = View.GONE
            clickButton!!.setOnClickListener(ArchFilesAdClickListener(this))
        }
    }

    override fun onResume() {
        super.onResume()
        allowBack = true
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.a()
        topInterstitial?.destroy()
        bottomInterstitial?.destroy()
    }

    // Leaving the screen while a Click task's ad is open counts as having gone to the ad.
    override fun onPause() {
        super.onPause()
        allowBack = false
        if (timestamp > 0) {
            position++
        }
    }

    // Size in bytes of the package's apk.
    fun getApkSize(context: Context, packageName: String): Double {
        val info = context.packageManager.getApplicationInfo(packageName, 0)
        return File(info.sourceDir).length().toDouble()
    }

    fun getViewById(id: Int): View? = findViewById(id)

    // Interleaves the user id encoded with K() and a random string from keycombine(), like LoginActivity.buildSalt.
    private fun buildSalt() {
        val source = keycombine()
        val shuffled = StringBuilder()
        val rand = SecureRandom()
        while (shuffled.length < source.length) {
            shuffled.append(source[(rand.nextFloat() * source.length).toInt()])
        }
        val saltChars = KeyEncoder.INSTANCE.encode(dialogHelper!!.getUserId(), K()).toCharArray()
        var result = ""
        for (i in saltChars.indices) {
            result += "" + saltChars[i]
            if (i < shuffled.length) {
                result += "" + shuffled[i]
            }
        }
        combinedSalt = result
    }

    private fun requestNewInterstitial() {
        if (interstitialAd!!.getAdUnitId() == null) {
            interstitialAd!!.setAdUnitId(AdHelper.interstitialId)
        }
        interstitialAd!!.loadAd(AdRequest.Builder().b("FBFE91DC3876AD75CB615FE8E0BB5B8E").a())
    }

    // Reports the task under blob (click, install, impression or failed).
    private fun fetchData(blob: String) {
        val progress = Ref.ObjectRef<KProgressHUD>()
        progress.element = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
        val request = ArchFilesRequest2(this, blob, progress, 1,
                AdHelper.backendUrl + AdHelper.keyDelta + "/" + blob,
                ArchFilesResponseListener<String>(this, progress), ArchFilesErrorListener(this, progress))
        request.setRetryPolicy(DefaultRetryPolicy(0, 1, 1.0F))
        requestQueue.add(request)
    }

    private fun loadNativeAd() {
        val builder = AdLoader.Builder(this, AdHelper.nativeAdId)
        builder.forUnifiedNativeAd(UnifiedAdListener(this))
        val videoOptions = VideoOptions.Builder().a(true).a()
        val adOptions = NativeAdOptions.Builder().a(videoOptions).a()
        builder.withNativeAdOptions(adOptions)
        builder.withAdListener(ArchFilesBannerAdListener(this))
        builder.a().loadAd(AdRequest.Builder().a())
    }

    internal fun bindNativeAdFor(unifiedNativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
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
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.f()!!.a())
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
            (adView.starRatingView as RatingBar).rating = unifiedNativeAd.i()!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.b() == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = unifiedNativeAd.b()
            adView.advertiserView.visibility = View.VISIBLE
        }

        adView.setNativeAd(unifiedNativeAd)

        val vc = unifiedNativeAd.k()
        if (vc.a()) {
            vc.a(ArchFilesAdCallback())
        }
    }

    // Accessors for the listener classes that work on this activity's views and state.
    companion object {
        init {
            System.loadLibrary("native-lib")
        }

        var isPackageAdded = false

        @JvmStatic
        fun getClickStatus(act: ArchFilesAct) = act.clickStatus

        @JvmStatic
        fun setClickStatus(act: ArchFilesAct, value: String?) {
            act.clickStatus = value
        }

        @JvmStatic
        fun setStatusFlag(act: ArchFilesAct, value: String?) {
            act.statusFlag = value
        }

        @JvmStatic
        fun getTag(act: ArchFilesAct) = act.tag

        @JvmStatic
        fun setTag(act: ArchFilesAct, value: String?) {
            act.tag = value
        }

        @JvmStatic
        fun setTimestamp(act: ArchFilesAct, value: Long) {
            act.timestamp = value
        }

        @JvmStatic
        fun getHandler(act: ArchFilesAct) = act.handler

        @JvmStatic
        fun getAdCallbacks(act: ArchFilesAct) = act.adCallbacks

        @JvmStatic
        fun isAllowBack(act: ArchFilesAct) = act.allowBack

        @JvmStatic
        fun setTimerRunning(act: ArchFilesAct, value: Boolean) {
            act.timerRunning = value
        }

        @JvmStatic
        fun getTimerText(act: ArchFilesAct) = act.timerText

        @JvmStatic
        fun getClickButton(act: ArchFilesAct) = act.clickButton

        @JvmStatic
        fun getTopImage(act: ArchFilesAct) = act.topImage

        @JvmStatic
        fun getBottomImage(act: ArchFilesAct) = act.bottomImage

        @JvmStatic
        fun getInterstitialAd(act: ArchFilesAct) = act.interstitialAd

        @JvmStatic
        fun requestInterstitial(act: ArchFilesAct) {
            act.requestNewInterstitial()
        }

        @JvmStatic
        fun getBlobA(act: ArchFilesAct) = act.blobA

        @JvmStatic
        fun getBlobB(act: ArchFilesAct) = act.blobB

        @JvmStatic
        fun getBlobC(act: ArchFilesAct) = act.blobC

        @JvmStatic
        fun getBlobD(act: ArchFilesAct) = act.blobD

        @JvmStatic
        fun fetchDataFor(act: ArchFilesAct, blob: String) {
            act.fetchData(blob)
        }

        @JvmStatic
        fun getCombinedSalt(act: ArchFilesAct) = act.combinedSalt

        @JvmStatic
        fun getNames(act: ArchFilesAct) = act.names

        @JvmStatic
        fun setNames(act: ArchFilesAct, value: ArrayList<String>?) {
            act.names = value
        }

        @JvmStatic
        fun getUrls(act: ArchFilesAct) = act.urls

        @JvmStatic
        fun setUrls(act: ArchFilesAct, value: ArrayList<String>?) {
            act.urls = value
        }

        @JvmStatic
        fun getDialogHelper(act: ArchFilesAct) = act.dialogHelper

        @JvmStatic
        fun getSettings(act: ArchFilesAct) = act.settings
    }
}
