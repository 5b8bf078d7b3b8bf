// Stand-in for Google Mobile Ads' UnifiedNativeAd: a content ad invented from its ad unit id ("publisher/slot"), with the short getters the app calls (a() destroy .. k() video controller).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String adUnitId;
    private final VideoController videoController = new VideoController();
    private AdListener adListener;
    private NativeAd.Image icon;

    public UnifiedNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        icon = new NativeAd.Image(new ColorDrawable(0xFF000000 | adUnitId.hashCode()));
    }

    // destroy: the ad no longer reports clicks or shows its icon
    public void a() {
        adListener = null;
        icon = null;
    }

    // advertiser: the publisher part of the unit id
    public String b() {
        int slash = adUnitId.indexOf('/');
        return slash < 0 ? null : adUnitId.substring(0, slash);
    }

    // body
    public String c() {
        return "Ad unit " + adUnitId;
    }

    // call to action
    public String d() {
        return "Open";
    }

    // headline: the slot part of the unit id
    public String e() {
        return "Ad " + adUnitId.substring(adUnitId.indexOf('/') + 1);
    }

    // icon
    public NativeAd.Image f() {
        return icon;
    }

    // price: a content ad has none
    public String h() {
        return null;
    }

    // star rating: a content ad has none
    public Double i() {
        return null;
    }

    // store: a content ad has none
    public String j() {
        return null;
    }

    public VideoController k() {
        return videoController;
    }

    // a tap on one of the ad's views
    void click() {
        if (adListener != null) {
            adListener.e();
            adListener.c();
            adListener.b();
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
