/*
 * Holds app-wide ad and user state in one singleton, with helpers for AdMob banner and
 * interstitial ads, a bundled font for text widgets, and network and VPN checks. loadBanner calls
 * isOnline and sets the shared adView. loadInterstitial sets mInterstitialAd, which
 * showInterstitial reads, so loadInterstitial must run first or the lateinit access throws.
 * AdReloadListener, attached to each new interstitial, calls showInterstitial from d.
 */
package com.lantevel.flesarc.helper

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import java.net.NetworkInterface
import java.util.Collections

object AdHelper {
    val rechargeAppTag :String="RechAp"
    lateinit var adView: AdView
    lateinit var mInterstitialAd: InterstitialAd
    var phone: String? = null
    var password: String? = null
    lateinit var apnext: String
    var userName: String? = null
    var deviceId: String? = null

    var addedPackage = "null"
    var nativeAdId = "null"
    var backendUrl: String? = null
    var adUnitId: String? = null
    var interstitialId: String? = null
    var minInstallMb: String? = null


    val keyAlpha = "yutewdhjvdcvfxvjfsd"
    val keyBeta = "retcvxjhvfdgjhbbfdhjv"
    val keyGamma = "jgdsfydfgvdshgdf"
    val keyDelta = "yuerrvbchgdfhvjdcbn"


//admob ad loading
fun loadBanner(context: Context, relativeLayout: LinearLayout, bannerId: String?) {
    // A null bannerId or no connected network skips everything, so no view is created or added to
    // the layout.
    if (bannerId != null && isOnline(context)) {
        adView = AdView(context)
        adView.setAdSize(AdSize.a)
        adView.setAdUnitId(bannerId)
        val adRequest = AdRequest.Builder().b("FBFE91DC3876AD75CB615FE8E0BB5B8E").a()
        if (adView.getAdSize() != null || adView.getAdUnitId() != null) adView.loadAd(
            adRequest
        )
        // The view is added as soon as the load starts, not after it completes.
        relativeLayout.addView(adView)
    }
}

class AdReloadListener : AdListener() {
    override fun d() {
        showInterstitial()
    }
}

fun loadInterstitial(context: Context, bannerid: String) {
    // Each call replaces the shared instance, so later showInterstitial calls act only on the
    // newest ad.
    mInterstitialAd = InterstitialAd(context)
    mInterstitialAd.setAdUnitId(bannerid)
    val adRequest = AdRequest.Builder().b("FBFE91DC3876AD75CB615FE8E0BB5B8E").a()
    mInterstitialAd.loadAd(adRequest)
    mInterstitialAd.setAdListener(AdReloadListener())
}

fun showInterstitial() {
    // Throws if loadInterstitial has never run, because mInterstitialAd is lateinit.
    if (mInterstitialAd.a()) {
        mInterstitialAd.b()
    }
}
    fun applyEditTextFont(editText: EditText, context: Context) {
        // Each call reads the font file from assets again; the three font helpers differ only in
        // widget type.
        editText.typeface = Typeface.createFromAsset(context.assets, "HERMES 1943.ttf")

    }

    fun applyButtonFont(textView: Button, context: Context) {
        textView.typeface = Typeface.createFromAsset(context.assets, "HERMES 1943.ttf")

    }

    fun applyTextViewFont(textView: TextView, context: Context) {
        textView.typeface = Typeface.createFromAsset(context.assets, "HERMES 1943.ttf")
    }

    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (connectivityManager != null) {
            // Scans every reported network, not only the active one: the first CONNECTED entry
            // returns true, and a null or empty array falls through to false.
            val info: Array<NetworkInfo>? = connectivityManager.allNetworkInfo
            if (info != null) {
                for (i in info.indices) {
                    Log.w("INTERNET:", i.toString())
                    if (info[i].state == NetworkInfo.State.CONNECTED) {
                        Log.w("INTERNET:", "connected!")
                        return true
                    }
                }
            }
        }
        return false
    }
    // a VPN shows up as an active "tun0" interface
    fun isVpnActive(): Boolean {
        val networkList = ArrayList<String>()
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only interfaces that are up are recorded; an exception stops the scan and keeps
                // the names gathered so far.
                if (networkInterface.isUp) networkList.add(networkInterface.name)
            }
        } catch (ignored: Exception) {
        }

        // Exact name match, so a tunnel on any other interface name reads as false.
        return networkList.contains("tun0")
    }
}
