/*
 * Applies an ad configuration fetched as JSON to the archive screen. It stores five ids from the
 * response in AdHelper. If a banner unit id is present, it then sets up the activity's bottom
 * AdView and then its top AdView in the same way. For each view it sets the BANNER size and the
 * unit id, builds a request, passes it to the view's a method and adds the view to its matching
 * container. An incomplete or malformed response stops at the first missing key. A null view or
 * container throws a NullPointerException out of onResponse.
 */
package com.lantevel.flesarc.activity;

import android.widget.LinearLayout;

import com.lantevel.flesarc.helper.AdHelper;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

final class ArchAdConfigListener<T> implements com.android.volley.Response.Listener<String> {
    public final void onResponse(String response) {
        try {
            JSONObject js = new JSONObject(response);
            // getString throws JSONException for a missing key, so the setters run in order until
            // the first absent key. For example, a response without "native" still sets the banner
            // and interstitial ids but not the later three, and no view is set up.
            AdHelper.INSTANCE.setAdUnitId(js.getString("banner"));
            AdHelper.INSTANCE.setInterstitialId(js.getString("interstial"));
            AdHelper.INSTANCE.setNativeAdId(js.getString("native"));
            AdHelper.INSTANCE.setMinInstallMb(js.getString("token"));
            AdHelper.INSTANCE.setApnext(js.getString("apnext"));

            // Both views share the banner unit id, so without it neither one is configured.
            if (AdHelper.INSTANCE.getAdUnitId() == null) {
                return;
            }

            // The getter is called again before each step rather than cached, and a null result
            // throws instead of skipping the view.
            com.google.android.gms.ads.AdView adView = activity.getBottomInterstitial();
            if (adView != null) {
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            } else {
                Intrinsics.throwNpe();
            }

            adView = activity.getBottomInterstitial();
            if (adView != null) {
                adView.setAdUnitId(AdHelper.INSTANCE.getAdUnitId());
            } else {
                Intrinsics.throwNpe();
            }

            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.b("FBFE91DC3876AD75CB615FE8E0BB5B8E");
            com.google.android.gms.ads.AdRequest request = builder.a();

            adView = activity.getBottomInterstitial();
            if (adView != null) {
                // Load only when the view has a size or a unit id set
                if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                    adView.a(request);
                }

                LinearLayout container = activity.getBottomAdContainer();
                if (container != null) {
                    // A missing container throws here, after the load step has already run on the
                    // view.
                    container.addView(activity.getBottomInterstitial());
                } else {
                    Intrinsics.throwNpe();
                }
            } else {
                Intrinsics.throwNpe();
            }

            adView = activity.getTopInterstitial();
            if (adView != null) {
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            } else {
                Intrinsics.throwNpe();
            }

            adView = activity.getTopInterstitial();
            if (adView != null) {
                adView.setAdUnitId(AdHelper.INSTANCE.getAdUnitId());
            } else {
                Intrinsics.throwNpe();
            }

            com.google.android.gms.ads.AdRequest.Builder topBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            topBuilder.b("FBFE91DC3876AD75CB615FE8E0BB5B8E");
            com.google.android.gms.ads.AdRequest topRequest = topBuilder.a();

            adView = activity.getTopInterstitial();
            if (adView != null) {
                // Load only when the view has a size or a unit id set
                if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                    adView.a(topRequest);
                }

                LinearLayout container = activity.getTopAdContainer();
                if (container != null) {
                    container.addView(activity.getTopInterstitial());
                } else {
                    Intrinsics.throwNpe();
                }
            } else {
                Intrinsics.throwNpe();
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here; a NullPointerException from throwNpe still leaves
            // onResponse.
            e.printStackTrace();
        }
    }

    ArchAdConfigListener(ArchFilesAct activity) {
        this.activity = activity;
    }

    final ArchFilesAct activity;
}
