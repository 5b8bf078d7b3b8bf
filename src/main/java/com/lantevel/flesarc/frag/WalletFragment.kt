/*
 * Runs the wallet screen. It inflates the layout, styles its text, fills two banner containers and
 * a native ad slot, and asks for the user's balance when the device is online and no VPN is
 * active. a() builds all of this and attaches AmountClickListener to the recharge button. The
 * recharge and balance requests go through createApiService to callbacks, and each callback gets
 * the fragment and a spinner HUD. Listeners and callbacks reach the private state only through the
 * companion's static accessors, and the rechargeId and responseText they store are read later by
 * requestRecharge and showRechargeDialog.
 */
package com.lantevel.flesarc.frag

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import arh.flies.coparc.R
import com.lantevel.flesarc.helper.ActivityHelper
import com.lantevel.flesarc.helper.AdHelper
import com.lantevel.flesarc.helper.SessionManager
import com.brinonix.seedcrps.request.BalanceRequest
import com.brinonix.seedcrps.request.RechargeRequest
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD

class WalletFragment : BaseFragment() {
    /**
     * Every lateinit field below is assigned in a(). Reading one before a() has run, including
     * through a companion accessor, throws UninitializedPropertyAccessException.
     */
    private lateinit var dataHelper: ActivityHelper
    private lateinit var session: SessionManager
    private lateinit var progressDialog: ProgressDialog

    private lateinit var balanceView: TextView
    private lateinit var amountView: TextView
    private lateinit var instructionView: TextView
    private lateinit var amountInput: EditText
    private lateinit var rechargeButton: Button

    /**
     * Null until setResponseText stores a value. showRechargeDialog copies whatever is here when
     * it opens, and a null here shows as empty text.
     */
    private var responseText: String? = null
    /**
     * Read by requestRecharge at the moment it runs, so setRechargeId has to be called before
     * triggerRecharge.
     */
    private var rechargeId: String? = null

    private lateinit var bannerAdView: com.google.android.gms.ads.AdView
    private lateinit var interstitialAdView: com.google.android.gms.ads.AdView
    private lateinit var bannerContainer: LinearLayout
    private lateinit var topAdContainer: LinearLayout

    /**
     * Holds the native ad currently rendered. renderNativeAd calls a() on the old one before
     * replacing it, and onDestroy calls a() on the last one.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Only this class can write it, but anyone can read it. It is null until a() finds
     * R.id.ad_frame, so outside readers must handle null.
     */
    var adFrame: FrameLayout? = null
        private set

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_wallet, container, false)

        // session must exist before requestBalance or requestRecharge runs, because both read
        // session.getUserId().
        session = SessionManager(aa())
        dataHelper = ActivityHelper(aa())
        progressDialog = ProgressDialog(d())

        amountInput = rootView.findViewById(R.id.edt_amount)
        adFrame = rootView.findViewById(R.id.ad_frame)
        instructionView = rootView.findViewById(R.id.edt_instruction)
        rechargeButton = rootView.findViewById(R.id.btn_recahrge)
        balanceView = rootView.findViewById(R.id.txt_bal)
        amountView = rootView.findViewById(R.id.txt_amount)

        AdHelper.applyTextViewFont(balanceView, aa())
        AdHelper.applyTextViewFont(amountView, aa())
        AdHelper.applyTextViewFont(instructionView, aa())
        AdHelper.applyEditTextFont(amountInput, aa())
        AdHelper.applyButtonFont(rechargeButton, aa())

        // Both AdView objects are built with d()!!, so a() throws NullPointerException if d() is
        // null at this point.
        bannerAdView = com.google.android.gms.ads.AdView(d()!!)
        interstitialAdView = com.google.android.gms.ads.AdView(d()!!)

        bannerContainer = rootView.findViewById(R.id.adbm)
        topAdContainer = rootView.findViewById(R.id.adtp)

        // The top and bottom containers are loaded with the same unit id.
        AdHelper.loadBanner(aa(),bannerContainer, AdHelper.adUnitId)
        AdHelper.loadBanner(aa(),topAdContainer, AdHelper.adUnitId)

        // Offline, the only effect is the toast: no native ad and no balance. Online with a VPN,
        // ads still load, but the balance is never requested and no message explains why.
        if (AdHelper.isOnline(aa())) {
            // this is for native ads
            loadAds()

            if (!AdHelper.isVpnActive()){
                requestBalance()

            }
        } else {
            Toast.makeText(d(), "No internet Connection", Toast.LENGTH_SHORT).show()
        }

        // The listener gets the fragment itself and works on it through the companion accessors.
        rechargeButton.setOnClickListener(AmountClickListener(this))

        return rootView
    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call does nothing if no native ad was ever rendered.
        nativeAd?.a()
    }

    /**
     * Builds the request from the session user id and the stored rechargeId, then queues it with
     * WalletBalanceCallback. The HUD created here is handed only to that callback, so the callback
     * holds the only reference to it.
     */
    private fun requestRecharge() {
        // The same HUD chain is repeated in requestBalance, so a change to the spinner should be
        // made in both places.
        val loader = KProgressHUD.create(aa())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .a(false)
            .a(2)
            .a(0.5f)
            .c()

        val apiClient = createApiService()
        val request = RechargeRequest().also {
            it.setUserId(session.getUserId())
            it.setRechargeId(rechargeId)
        }

        apiClient.recharge(request).enqueue(WalletBalanceCallback(this, loader))
    }

    /**
     * Runs once from a() when online with no VPN, and again on each triggerBalance. Each call
     * creates its own HUD and request, so overlapping calls each get their own spinner.
     */
    private fun requestBalance() {
        val loader = KProgressHUD.create(aa())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .a(false)
            .a(2)
            .a(0.5f)
            .c()

        val apiClient = createApiService()
        val request = BalanceRequest().also {
            it.setUserId(session.getUserId())
        }

        apiClient.getBalance(request).enqueue(WalletProfileCallback(this, loader))
    }

    /**
     * Gives the AdLoader.Builder NativeAdLoadedListener3 and WalletBannerListener, both holding
     * this fragment, plus native options built from videoOptions. A single AdRequest is then
     * passed to what the builder's a() returns.
     */
    private fun loadAds() {
        val adLoader = com.google.android.gms.ads.AdLoader.Builder(
            d(),
            AdHelper.nativeAdId
        )

        adLoader.a(NativeAdLoadedListener3(this))
        val videoOptions = com.google.android.gms.ads.VideoOptions.Builder().a(true).a()

        adLoader.a(
            com.google.android.gms.ads.formats.NativeAdOptions.Builder().a(
                videoOptions
            ).a()
        )

        adLoader.a(WalletBannerListener(this))

        val adRequest = com.google.android.gms.ads.AdRequest.Builder().a()
        adLoader.a().a(adRequest)
    }

    /**
     * Clears amountInput, then shows a dialog that cannot be cancelled. btnconfirm is the only
     * view given a listener, so the DialogDismissListener holding the dialog is its sole handle.
     */
    private fun showRechargeDialog() {
        amountInput.setText("")

        // No parent is given to inflate, so the dialog layout's root layout params are not
        // applied.
        val dialogView = p().inflate(R.layout.recharge_dialog, null)
        val confirmButton = dialogView.findViewById<Button>(R.id.btnconfirm)
        val responseTextView = dialogView.findViewById<TextView>(R.id.responcetext)

        val dialogBuilder = AlertDialog.Builder(d()).apply {
            setView(dialogView)
            setCancelable(false)
        }

        val dialog = dialogBuilder.create()
        dialog.show()

        // Setting the text after show() still works, because the view was already inflated and
        // shown.
        responseTextView.text = responseText
        confirmButton.setOnClickListener(DialogDismissListener(this, dialog))
    }

    /**
     * Each optional asset follows one rule: a non-null getter result fills the view and makes it
     * VISIBLE, and null hides it. For example, an ad with no price and no icon leaves the price
     * view INVISIBLE, still holding its space, while the icon is GONE and frees its space.
     */
    private fun renderNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Destroy previous ad if it exists
        this.nativeAd?.a()
        this.nativeAd = nativeAd

        // Find and assign views to the ad view
        adView.apply {
            // Every id must exist inside adView with the type it is later cast to. A wrong type
            // throws ClassCastException, and a missing view makes the later visibility writes
            // fail.
            mediaView = findViewById<MediaView>(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            storeView = findViewById(R.id.ad_store)
            advertiserView = findViewById(R.id.ad_advertiser)
        }

        // Populate ad content
        (adView.headlineView as TextView).text = nativeAd.e()
        nativeAd.c().let { bodyText ->
            adView.bodyView.visibility = if (bodyText != null) {
                (adView.bodyView as TextView).text = bodyText
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        nativeAd.d().let { ctaText ->
            adView.callToActionView.visibility = if (ctaText != null) {
                (adView.callToActionView as Button).text = ctaText
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // GONE rather than INVISIBLE, so a missing icon leaves no blank gap.
        nativeAd.f().let { icon ->
            adView.iconView.visibility = if (icon != null) {
                (adView.iconView as ImageView).setImageDrawable(icon.a())
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        nativeAd.h().let { price ->
            adView.priceView.visibility = if (price != null) {
                (adView.priceView as TextView).text = price
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        nativeAd.j().let { store ->
            adView.storeView.visibility = if (store != null) {
                (adView.storeView as TextView).text = store
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        nativeAd.i().let { rating ->
            adView.starRatingView.visibility = if (rating != null) {
                (adView.starRatingView as RatingBar).rating = rating.toFloat()
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        nativeAd.b().let { advertiser ->
            adView.advertiserView.visibility = if (advertiser != null) {
                (adView.advertiserView as TextView).text = advertiser
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // Assigned only after every asset view is found and filled.
        adView.nativeAd = nativeAd

        nativeAd.k().apply {
            if (a()) {
                a(WalletAdListener())
            }
        }
    }

    // Accessors for the listener classes that work on this fragment's views and data.
    companion object {
        @JvmStatic
        fun getAmountInput(fragment: WalletFragment) = fragment.amountInput

        @JvmStatic
        fun getRechargeId(fragment: WalletFragment) = fragment.rechargeId

        @JvmStatic
        fun setRechargeId(fragment: WalletFragment, rechargeId: String?) {
            fragment.rechargeId = rechargeId
        }

        @JvmStatic
        fun setResponseText(fragment: WalletFragment, responseText: String?) {
            fragment.responseText = responseText
        }

        @JvmStatic
        fun getBalanceView(fragment: WalletFragment) = fragment.balanceView

        @JvmStatic
        fun getInstructionView(fragment: WalletFragment) = fragment.instructionView

        @JvmStatic
        fun getSession(fragment: WalletFragment) = fragment.session

        @JvmStatic
        fun getBannerContainer(fragment: WalletFragment) = fragment.bannerContainer

        /**
         * Should follow setRechargeId, since requestRecharge sends whatever rechargeId holds at
         * call time.
         */
        @JvmStatic
        fun triggerRecharge(fragment: WalletFragment) {
            fragment.requestRecharge()
        }

        @JvmStatic
        fun triggerBalance(fragment: WalletFragment) {
            fragment.requestBalance()
        }

        /**
         * Should follow setResponseText, because the dialog copies responseText only once, when it
         * opens.
         */
        @JvmStatic
        fun triggerRechargeDialog(fragment: WalletFragment) {
            fragment.showRechargeDialog()
        }

        /**
         * Passes the new ad straight to renderNativeAd, which replaces any ad already held in
         * nativeAd.
         */
        @JvmStatic
        fun triggerNativeAd(fragment: WalletFragment, nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
            fragment.renderNativeAd(nativeAd, adView)
        }
    }
}
