// Stand-in for Google Mobile Ads' InterstitialAd: loads without network (the listener's d() posted on the main looper), a() = isLoaded, b() = show (the listener's c(), opened; the user closing it is the listener's a()).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(AdListener adListener) {
        setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.d();
            } else {
                adListener.a(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    // isLoaded
    public boolean a() {
        return loaded;
    }

    // show: an interstitial is shown once
    public void b() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                adListener.c();
            }
        }
    }
}
